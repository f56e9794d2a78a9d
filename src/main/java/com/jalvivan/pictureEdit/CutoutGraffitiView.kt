/*
 * Provides a graffiti toolbar that switches between pencil and rubber, keeps a separate size for
 * each, and forwards redo and revoke taps through callbacks. Tapping a tool icon makes it the
 * current type, moves the slider to that tool's stored size and restyles both icons. Moving the
 * slider then writes only the current tool's size. Each of these changes reports both sizes and
 * the type through onAttrChanged.
 */
package com.jalvivan.pictureEdit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalvivan.libbasecoreui.utils.setBackgroundRes
import com.jalvivan.pictureEdit.databinding.WidgetCutoutGraffitiBinding

class CutoutGraffitiView(context: Context, attributeSet: AttributeSet?, defStyle: Int)
    : FrameLayout(context, attributeSet, defStyle) {

    private val binding = WidgetCutoutGraffitiBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Always receives both sizes, not only the one that changed, so a listener can keep both tools
     * in step.
     */
    var onAttrChanged: ((pencilSize:Float,rubberSize:Float, type:Int)->Unit)? = null //0画笔 1橡皮

    var nowType = 0 //0画笔 1橡皮擦
    var pencilSize = 20f //画笔尺寸
    var rubberSize = 50f //橡皮尺寸
    var onRepeatClick:(()->Unit)?=null
    var onRevokeClick:(()->Unit)?=null
    var isRepeat=false
    var isRevoke=false

    init {
        binding.slide.setProgress(pencilSize.toInt())
        binding.ivPencil.setOnClickListener {
            nowType = 0
            // Sizes run on a 0 to 200 scale mapped onto the seek bar max; with a max of 100, a
            // pencil size of 20 gives progress 10.
            binding.slide.setProgress((pencilSize / 200 * binding.slide.getSeekBar().max).toInt())
            binding.ivPencil.setBackgroundRes(R.drawable.shape_graffiti_slider)
            binding.ivRubber.background = null
            binding.tvType.text = "画笔"
            binding.ivPencil.alpha = 1f
            binding.ivRubber.alpha = 0.5f
            onAttrChanged?.invoke(pencilSize, rubberSize, nowType)
        }

        binding.ivRubber.setOnClickListener {
            nowType = 1
            binding.slide.setProgress((rubberSize / 200 * binding.slide.getSeekBar().max).toInt())
            binding.ivRubber.setBackgroundRes(R.drawable.shape_graffiti_slider)
            binding.ivPencil.background = null
            binding.tvType.text = "橡皮擦"
            binding.ivRubber.alpha = 1f
            binding.ivPencil.alpha = 0.5f
            onAttrChanged?.invoke(pencilSize, rubberSize, nowType)
        }

        // The progress argument is not read; the size is the slider scale times 200, so a scale of
        // 0.25 gives 50, stored only for the tool chosen by nowType.
        binding.slide.onProgressChanged = { progress->
            when(nowType){
                0->{
                    pencilSize = (binding.slide.getScale()  * 200)
                    // A scale of 0 would give size 0, so it is raised to 1 and the listener never
                    // receives a size below 1.
                    if (pencilSize<=0){
                        pencilSize=1f
                    }
                    onAttrChanged?.invoke(pencilSize, rubberSize, nowType)
                }
                1->{
                    rubberSize = (binding.slide.getScale()  * 200 )
                    if (rubberSize<=0){
                        rubberSize=1f
                    }
                    onAttrChanged?.invoke(pencilSize, rubberSize, nowType)
                }
            }
        }
        binding.ivRepeat.setOnClickListener {
           onRepeatClick?.invoke()
        }
        binding.ivRevoke.setOnClickListener {
            onRevokeClick?.invoke()

        }
    }

    /**
     * Lets a caller that set onAttrChanged after construction get the current values without
     * moving the slider.
     */
    fun notifyValue() {
        onAttrChanged?.invoke(pencilSize, rubberSize, nowType)
    }

    fun setCanRepeat(canRepeat:Boolean){
        isRepeat=canRepeat
        binding.ivRepeat.isEnabled=canRepeat
        // A disabled button is dimmed to 0.3 alpha, the same value reset uses.
        binding.ivRepeat.alpha=if(canRepeat)1f else 0.3f
    }
    fun setCanRevoke(canRevoke:Boolean){
        isRevoke=canRevoke
        binding.ivRevoke.isEnabled=canRevoke
        binding.ivRevoke.alpha=if(canRevoke)1f else 0.3f
    }

    /**
     * Restores the default sizes and the pencil tool, disables both history buttons, then reports
     * the new values.
     */
    fun reset() {
        pencilSize = 20f //画笔尺寸
        rubberSize = 50f //橡皮尺寸
        nowType = 0
        binding.slide.setProgress((pencilSize / 200 * binding.slide.getSeekBar().max).toInt())
        binding.ivPencil.setBackgroundRes(R.drawable.shape_graffiti_slider)
        binding.ivRubber.background = null
        binding.tvType.text = "画笔"
        binding.ivPencil.alpha = 1f
        binding.ivRubber.alpha = 0.5f
        binding.ivRevoke.alpha=0.3f
        binding.ivRepeat.alpha=0.3f
        binding.ivRevoke.isEnabled=false
        binding.ivRepeat.isEnabled=false
        onAttrChanged?.invoke(pencilSize, rubberSize, nowType)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

}

/*
 * Panel for graffiti drawing settings that holds a pencil width, an eraser width, a color and the
 * active tool, and reports all four through onAttrChanged whenever any of them changes. Tapping
 * the pencil or eraser icon switches the tool, moves the shared slider to that tool's stored width
 * and restyles both icons. Slider moves then write back into the width of whichever tool is
 * active. A width maps to slider progress as size / 200 * max, so the slider spans widths 0 to
 * 200.
 */
package com.jalvivan.pictureEdit

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.libbasecoreui.utils.setBackgroundRes
import com.jalvivan.pictureEdit.databinding.WidgetGraffitiBinding

class GraffitiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetGraffitiBinding.inflate(LayoutInflater.from(context), this, true)

    //画笔大小 线条粗细
    var pencilSize = 20f

    //橡皮擦粗细
    var rubberSize = 50f

    //画笔默认颜色
    var defColor = Color.BLACK

    //0 画笔 1 橡皮擦
    var nowType = 0

    /**
     * Receives the color, pencil width, eraser width and tool type, in that order; setting it
     * reports nothing, so call notifyValue afterwards to hand over the current state.
     */
    var onAttrChanged: ((Int, Float, Float, Int) -> Unit)? = null

    init {
        // Replaces the black default with the color the picker already holds, so the first report
        // matches what the picker shows.
        defColor = binding.colorEdit.nowColor
        //默认设置画笔大小
        binding.slide.setProgress((pencilSize / 200F * binding.slide.getSeekBar().max).toInt())
        //点击使用画笔 自由选择颜色
        binding.ivPencil.setOnClickListener {
            nowType = 0
            // nowType is switched first because a change in SeekBar progress reaches the slider
            // callback below, which writes into the width of the current type; with a max of 100,
            // width 20 becomes progress 10.
            binding.slide.setProgress((pencilSize / 200F * binding.slide.getSeekBar().max).toInt())
            binding.ivPencil.setBackgroundRes(R.drawable.shape_graffiti_slider)
            binding.ivRubber.background = null
            binding.tvType.text = "画笔"
            binding.ivPencil.alpha = 1f
            binding.ivRubber.alpha = 0.5f
            binding.colorEdit.makeVisible()
            onAttrChanged?.invoke(defColor, pencilSize, rubberSize, nowType)
        }

        //点击使用橡皮 选择颜色不可用
        binding.ivRubber.setOnClickListener {
            nowType = 1
            binding.slide.setProgress((rubberSize / 200F * binding.slide.getSeekBar().max).toInt())
            binding.ivRubber.setBackgroundRes(R.drawable.shape_graffiti_slider)
            binding.ivPencil.background = null
            binding.tvType.text = "橡皮擦"
            binding.ivRubber.alpha = 1f
            binding.ivPencil.alpha = 0.5f
            binding.colorEdit.makeInVisible()
            onAttrChanged?.invoke(defColor, pencilSize, rubberSize, nowType)
        }

        /**
         * 滑动条滑动 修改数值
         */
        binding.slide.onProgressChanged = { progress ->
            when (nowType) {
                0 -> {
                    // getScale is progress / max, so progress 10 of 100 gives 0.1 * 200 = 20; a
                    // slider at zero is raised to 1 so the stroke never has zero width.
                    pencilSize = binding.slide.getScale() * 200f
                    if (pencilSize <= 0) {
                        pencilSize = 1f
                    }
                    onAttrChanged?.invoke(defColor, pencilSize, rubberSize, nowType)
                }

                1 -> {
                    rubberSize = binding.slide.getScale() * 200f
                    if (rubberSize <= 0) {
                        rubberSize = 1f
                    }
                    onAttrChanged?.invoke(defColor, pencilSize, rubberSize, nowType)
                }

            }
        }

        //选中颜色 更新
        binding.colorEdit.onColorSelectListener = {
            defColor = it
            onAttrChanged?.invoke(defColor, pencilSize, rubberSize, nowType)
        }
    }

    fun notifyValue() {
        onAttrChanged?.invoke(defColor, pencilSize, rubberSize, nowType)
    }

    fun reset() {
        //画笔大小 线条粗细
        pencilSize = 20f

        //橡皮擦粗细
        rubberSize = 50f

        //画笔默认颜色
        defColor = Color.BLACK

        //0 画笔 1 橡皮擦
        nowType = 0
        //默认设置画笔大小
        binding.slide.setProgress((pencilSize / 200F * binding.slide.getSeekBar().max).toInt())
        //切换回画笔状态
        binding.ivPencil.setBackgroundRes(R.drawable.shape_graffiti_slider)
        binding.ivRubber.background = null
        binding.tvType.text = "画笔"
        binding.ivPencil.alpha = 1f
        binding.ivRubber.alpha = 0.5f
        binding.colorEdit.makeVisible()
        onAttrChanged?.invoke(defColor, pencilSize, rubberSize, nowType)
        // The callback above has already reported black before the color picker itself is reset.
        binding.colorEdit.reset()
    }
}

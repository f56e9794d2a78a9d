package com.jalvivan.module_home.utils.picEdit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.databinding.ViewImageGraffitiBinding

@SuppressLint("StaticFieldLeak")
class BitmapGraffiti(var context: Context, private var originalBitmapCacheKey: String) {
    private val handle by lazy { Handler(Looper.getMainLooper()) }
    private val binding: ViewImageGraffitiBinding = ViewImageGraffitiBinding.inflate(LayoutInflater.from(context))

    private var bitmap: Bitmap? = null

    init {
        bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(originalBitmapCacheKey)
    }

    /**
     * 展示到布局中
     */
    fun showToLayout(frameLayout: FrameLayout){
        frameLayout.makeVisible()
        frameLayout.removeAllViews()
        frameLayout.addView(binding.root)
        //展示图片
        binding.ivCover.setImageBitmap(bitmap)
        frameLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //原始宽高比
        val whSc = bitmap!!.width.toFloat() / bitmap!!.height
        //进行高度限制
        frameLayout.post {
            // A picture wider than the container in aspect fits its width, any other its height,
            // so the layer never outgrows the container.
            if (whSc > frameLayout.measuredWidth.toFloat() / frameLayout.measuredHeight) {
                //限制按照宽度进行拉升
                val width = frameLayout.measuredWidth
                val tarH = (width.toFloat() * bitmap!!.height / bitmap!!.width).toInt()
                val frameLayoutParams = FrameLayout.LayoutParams(width, tarH)
                frameLayoutParams.gravity = Gravity.CENTER
                frameLayout.layoutParams = frameLayoutParams
                // The content view gets the same params as the container, so the drawing layer
                // covers exactly the picture on screen, which save scales up to the picture.
                binding.root.layoutParams = frameLayoutParams
            } else {
                //限制按照高度进行拉升
                val sufLayout = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                sufLayout.gravity = Gravity.CENTER
                frameLayout.layoutParams = sufLayout
                //测量完成后设置内容宽度
                frameLayout.post {
                    //按高度计算宽度
                    val height = frameLayout.measuredHeight
                    // Width follows the measured height: a 1500 tall container with a 1000x2000
                    // bitmap gets width 750.
                    val tarW = (height.toFloat() * bitmap!!.width / bitmap!!.height).toInt()
                    binding.root.layoutParams = FrameLayout.LayoutParams(tarW, height)
                }
            }
        }
    }

    /**
     * 设置涂鸦的状态
     */
    fun setType(color:Int,pencilSize:Float,rubberSize:Float,type: Int){
        //type为1时为橡皮擦，否则为画笔
        binding.customView.setEraser(type == 1)
        binding. customView.setColor(color)
        binding.customView.setPencilWidth(pencilSize)
        binding.customView.setRubberWidth(rubberSize)
        // Sets the cached bitmap again, so strokes stay on customView and the cover image keeps
        // the original.
        binding.ivCover.setImageBitmap(bitmap)
    }

    /**
     * 保存值缓存
     */
    fun save(onResult: ()->Unit){
        // The picture at its own size with the strokes on top; the drawing layer covers the
        // picture on screen, so it is scaled up to the picture.
        val result = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        canvas.scale(result.width.toFloat() / binding.customView.width, result.height.toFloat() / binding.customView.height)
        binding.customView.draw(canvas)
        CacheMemoryUtils.getInstance().put(originalBitmapCacheKey, result)
        handle.postDelayed({
            onResult.invoke()
        },300)
    }
}

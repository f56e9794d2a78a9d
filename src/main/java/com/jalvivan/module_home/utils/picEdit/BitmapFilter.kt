/*
 * Shows a cached picture in a filter view, passes filter type and strength to its surface, and
 * writes the filtered result back under the same cache key. showToLayout must run first: it places
 * the view, gives the picture to the surface once the surface is created, and sizes the container
 * to the picture's aspect. The key must already hold a bitmap, since every method reads bitmap
 * with !!.
 */
package com.jalvivan.module_home.utils.picEdit

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.databinding.ViewImageFilterBinding

class BitmapFilter(var context: Context, private var originalBitmapCacheKey: String) {

    /**
     * Used only by save, so onResult runs on the main thread.
     */
    private val handle by lazy { Handler(Looper.getMainLooper()) }
    private val binding: ViewImageFilterBinding = ViewImageFilterBinding.inflate(LayoutInflater.from(context))

    /**
     * Read from the cache once in init; save does not update it, so later calls still use the
     * original picture.
     */
    private var bitmap: Bitmap? =null
    init {
        bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(originalBitmapCacheKey)
    }

    /**
     * 展示到布局上
     */
    fun showToLayout(frameLayout: FrameLayout) {
        frameLayout.makeVisible()
        frameLayout.removeAllViews()
        frameLayout.addView(binding.root)
        // The picture is handed over only inside this callback, so nothing is drawn before the
        // surface reports it is created.
        binding.imgSuf.setSurfaceCreatedCallback {
            //限制图片大小为2048*2048
            val originalWidth = bitmap!!.width
            val originalHeight = bitmap!!.height
            // 计算缩放比例（确保至少一边不超过2048）
            val scaleX = originalWidth / 2048f
            val scaleY = originalHeight / 2048f
            // The larger ratio decides. A 4096x3072 picture gives 2 and 1.5, so scale 2 and
            // 2048x1536; a 1000x500 picture gives about 0.49, so the original is shown.
            val scale = scaleX.coerceAtLeast(scaleY)
            if (scale > 1) { // 仅当原图大于2048时才缩放
                val newWidth = (originalWidth / scale).toInt()
                val newHeight = (originalHeight / scale).toInt()
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap!!, newWidth, newHeight, false)
                // 展示缩放后的图片
                binding.imgSuf.setImageBitmap(scaledBitmap)
            } else {
               //图片大小没有超过尺寸，默认使用原有大小
                binding.imgSuf.setImageBitmap(bitmap)
            }
        }
        refreshSize(frameLayout)
    }

    /**
     * 重新设置布局大小
     */
    fun refreshSize(frameLayout: FrameLayout) {
        // Reset to fill the parent so the post below measures the whole space.
        frameLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //原始宽高比
        val whSc = bitmap!!.width.toFloat() / bitmap!!.height
        //进行高度限制
        frameLayout.post {
            // A 2000x1000 picture (2.0) in a 1080x1920 container (0.5625) takes this branch and
            // becomes 1080x540, centred; an equal ratio also lands here.
            if (whSc >= frameLayout.measuredWidth.toFloat() / frameLayout.measuredHeight) {
                //限制按照宽度进行拉升
                val width = frameLayout.measuredWidth
                val tarH = (width.toFloat() * bitmap!!.height / bitmap!!.width).toInt()
                val frameLayoutParams = FrameLayout.LayoutParams(width, tarH)
                frameLayoutParams.gravity = Gravity.CENTER
                frameLayout.layoutParams = frameLayoutParams
            } else {
                //限制按照高度进行拉升
                val sufLayout = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                sufLayout.gravity = Gravity.CENTER
                frameLayout.layoutParams =sufLayout
                //测量完成后设置内容宽度
                frameLayout.post {
                    //按高度计算宽度
                    val height = frameLayout.measuredHeight
                    val tarW = (height.toFloat() * bitmap!!.width / bitmap!!.height).toInt()
                    binding.root.layoutParams = FrameLayout.LayoutParams(tarW, height)
                }
            }
        }
    }

    /**
     * 设置滤镜强度
     */
    fun  setFilterStrength(percentage: Float){
        binding.imgSuf.setFilterIntensity(percentage)
    }

    /**
     * 设置滤镜类型
     */
    fun  setFilterType(type: String){
        binding.imgSuf.setFilterWithConfig(type)
    }

    /**
     * 保存
     */
    fun  save(onResult: ()->Unit){
        // Overwrites the entry under the original key, so later readers of that key get the
        // filtered picture.
        binding.imgSuf.getResultBitmap { bitmap->
            CacheMemoryUtils.getInstance().put(originalBitmapCacheKey, bitmap)
            handle.postDelayed({
                onResult.invoke()
            },200)
        }
    }
}

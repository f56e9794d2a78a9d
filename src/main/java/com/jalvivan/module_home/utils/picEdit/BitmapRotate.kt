/*
 * Shows a cached picture, changes it by quarter turns and mirrors, and writes the result back to
 * the same cache key. setType changes the bitmap field itself, so steps add up: two calls with 0
 * give 180 degrees. turnImageView only turns the view; save applies that view angle to the current
 * bitmap and stores the result. The key must already hold a bitmap, since the methods use it with
 * !!.
 */
package com.jalvivan.module_home.utils.picEdit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ImageUtils
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.databinding.ViewImageRotateBinding

class BitmapRotate(var context: Context, private var originalBitmapCacheKey: String) {

    /**
     * Used only by save, so onResult runs on the main thread 300 ms after the cache write.
     */
    private val handle by lazy { Handler(Looper.getMainLooper()) }
    private val binding: ViewImageRotateBinding = ViewImageRotateBinding.inflate(LayoutInflater.from(context))

    private var bitmap: Bitmap? = null

    init {
        bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(originalBitmapCacheKey)
    }

    /**
     * 展示图片
     */
    fun showToLayout(frameLayout: FrameLayout){
        frameLayout.makeVisible()
        frameLayout.removeAllViews()
        frameLayout.addView(binding.root)
        //展示图片
        binding.ivCover.setImageBitmap(bitmap)
        frameLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 旋转
     */
    fun setType(index:Int) {
        when(index){
            // Turns 90 degrees about the centre, so a 100x50 picture comes back 50x100; any index
            // other than 0, 1 or 2 leaves the picture unchanged.
            0 -> bitmap = ImageUtils.rotate(bitmap, 90, bitmap!!.width/2f, bitmap!!.height/2f, false)
            1 -> bitmap = turn(0,bitmap!!)
            2 -> bitmap = turn(1,bitmap!!)
        }
        binding.ivCover.setImageBitmap(bitmap)
    }

    /**
     * 设置图片控件的旋转角度
     */
    fun turnImageView(angle: Float){
        // Only the view's rotation changes here, not the bitmap; save turns the bitmap by it.
        binding.ivCover.rotation = angle
    }

     /**
     * 保存值缓存
     */
    fun save(onResult: ()->Unit){
        // The picture at its own size, turned by the turnImageView angle.
        val result = ImageUtils.rotate(bitmap, binding.ivCover.rotation.toInt(), bitmap!!.width / 2f, bitmap!!.height / 2f)
        // Replaces the original entry, so later readers of this key see the turned picture.
        CacheMemoryUtils.getInstance().put(originalBitmapCacheKey, result)
        handle.postDelayed({
            onResult.invoke()
        },300)
    }

    /**
     * 镜像
     * type=0 viewWidth=100
     * 如果想左右颠倒，首先要获取图片的中心点，比如宽是100，高是100
     * 那么图片的中心点坐标点应该是：x=viewWidth/2,y=viewHeight/2 (50,50)
     *
     * X轴：左上角，右上角的X坐标会镜像，变为（100,0）（0,0）
     * Y轴：左上角的Y坐标：0  同样左下角=100  都是以中心点，进行镜像
     * 左上角 （0,0）变为（100,0）
     * type：0=左右颠倒，1=上下颠倒
     *
     *
     * return :颠倒后的图片，要注意的是，图片的大小还是原图大小或者原坐标系
     */
    private fun turn(type: Int, mBitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        if (type == 0) {
            // A scale of -1 on x mirrors left to right; -1 on y, below, mirrors top to bottom.
            matrix.setScale(-1f, 1f)
        } else {
            matrix.setScale(1f, -1f)
        }
        // The whole source is mapped through the matrix, so the result keeps the source's width
        // and height.
        return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.width, mBitmap.height, matrix, false)
    }
}

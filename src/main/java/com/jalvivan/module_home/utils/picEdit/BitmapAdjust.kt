/*
 * Applies brightness, contrast, saturation and sharpen adjustments to a cached bitmap through an
 * ImageGLSurfaceView. showToLayout reads the bitmap by key and puts the GL view in a container,
 * but sets the image and base filter chain only once the surface exists. setTypeAttrValue sends a
 * slider value to the matching AdjustConfig, which converts it to a filter intensity. save reads
 * back the rendered bitmap, stores it under the same cache key, posts the callback and releases
 * the view.
 */
package com.jalvivan.module_home.utils.picEdit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.FrameLayout
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeVisible
import org.wysaid.view.ImageGLSurfaceView

@SuppressLint("CheckResult")
class BitmapAdjust(
    var context: Context,
    private var originalBitmapCacheKey: String
) {

    private val imageGLSurfaceView: ImageGLSurfaceView = ImageGLSurfaceView(context, null)
    /**
     * The four steps run in the order brightness, contrast, saturation, sharpen, and each
     * AdjustConfig index below points at its step in this chain, so reordering here changes which
     * slider drives which filter.
     */
    private val basicFilterConfig: String =
        "@adjust brightness 0 " +
                "@adjust contrast 1 " +
                "@adjust saturation 1 " +
                "@adjust sharpen 0"

    fun showToLayout(frameLayout: FrameLayout) {
        val bitmap = CacheMemoryUtils.getInstance().get(originalBitmapCacheKey) as Bitmap?
        imageGLSurfaceView.setSurfaceCreatedCallback(object : ImageGLSurfaceView.OnSurfaceCreatedCallback {
            override fun surfaceCreated() {
                imageGLSurfaceView.setImageBitmap(bitmap)
                imageGLSurfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT)

                imageGLSurfaceView.setFilterWithConfig(basicFilterConfig)
            }
        })

        frameLayout.removeAllViews()
        frameLayout.addView(imageGLSurfaceView)
        imageGLSurfaceView.makeVisible()
    }

    inner class AdjustConfig( // 调节器类型索引
        var index: Int,
        //滑块配置最小值
        var minValue: Float, //滑块配置默认值
        var originValue: Float, //滑块配置最大值
        var maxValue: Float
    ) {
        //实际强度值
        private var intensity: Float = originValue


        //滑块强度值
        private var sliderIntensity = 0.5f

        /**
         * Maps a slider value in 0..1 piecewise-linearly, so 0 gives minValue, 0.5 gives
         * originValue and 1 gives maxValue, with values outside that range clamped. For contrast
         * (0.1, 1.0, 3.0), 0.25 gives 0.1 + 0.9 * 0.5 = 0.55, and 0.75 gives 3.0 + (1.0 - 3.0) *
         * 0.25 * 2 = 2.0.
         */
        private fun calcIntensity(_intensity: Float): Float {
            var result: Float = 0.0F
            result =
                if (_intensity <= 0) {
                    minValue
                } else if (_intensity >= 1) {
                    maxValue
                } else if (_intensity <= 0.5f) {
                    minValue + (originValue - minValue) * _intensity * 2.0f
                } else {
                    maxValue + (originValue - maxValue) * (1.0f - _intensity) * 2.0f
                }
            Log.d(
                "PictureEditActivity",
                "AdjustConfig => result:" + result
            )
            Log.d(
                "PictureEditActivity",
                "AdjustConfig => _intensity:" + _intensity
            )
            return result
        }

        fun setIntensity(_intensity: Float, shouldProcess: Boolean) {
            sliderIntensity = _intensity
            this.intensity = calcIntensity(_intensity)
            imageGLSurfaceView.setFilterIntensityForIndex(
                intensity,
                index,
                shouldProcess
            ) //这里shouldProcess为true时可以实时看到效果
        }
    }

    //滤镜调节能力列表
    private val mAdjustConfigs = arrayOf(
        AdjustConfig( 0,-1.0f, 0f,1.0f), //亮度
        AdjustConfig( 1,0.1f, 1.0f,3.0f), //对比度
        AdjustConfig( 2,0.0f, 1.0f,3.0f), //饱和度
        AdjustConfig( 3,-1.0f, 0f,10.0f) //锐化
    )

    fun setTypeAttrValue(typeIndex: Int, attrVal: Float) {
        // typeIndex must be 0..3 as laid out in mAdjustConfigs; any other value throws
        // ArrayIndexOutOfBoundsException.
        mAdjustConfigs[typeIndex].setIntensity(attrVal, true) // 实时更新滤镜图像
    }

    fun save(onResult: () -> Unit) {
        imageGLSurfaceView.getResultBitmap(object : ImageGLSurfaceView.QueryResultBitmapCallback {
            override fun get(bitmap: Bitmap?) {
                CacheMemoryUtils.getInstance().put(originalBitmapCacheKey, bitmap)
                imageGLSurfaceView.post { onResult() }
                imageGLSurfaceView.release()
            }
        })
    }

}

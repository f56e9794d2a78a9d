/*
 * Blurs a bitmap off the main thread with ImageUtils.fastBlur and stores the result under the
 * temporary cache key as a pending edit. The result is then posted to ivCover through the activity
 * handler. Nothing is written to cacheKey here.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ImageUtils

class LoadFunctionOfFuzzy(private val build: PictureEditActivity.EditBuild) :
    Function3<Float, Float, Bitmap?, Unit> {
    override fun invoke(degree: Float, size: Float, sourceBitmap: Bitmap?) {
        Thread {
            if (sourceBitmap != null) {
                val result =
                    ImageUtils.fastBlur(sourceBitmap, degree, size, false)
                CacheMemoryUtils.getInstance()
                    .put(build.activity.cacheTemporaryKey, result)

                build.activity.handle.post {
                    build.activity.upBitmap(
                        build.activity.binding.ivCover,
                        result
                    )
                }
            } else {
                // No bitmap given: retry with the cached original, if one is cached
                CacheMemoryUtils.getInstance().get<Bitmap>(build.activity.cacheKey)?.let {
                    // This nested call starts a second thread; when cacheKey holds nothing,
                    // nothing is blurred or shown.
                    invoke(degree, size, it)
                }
            }
        }.start()
    }
}

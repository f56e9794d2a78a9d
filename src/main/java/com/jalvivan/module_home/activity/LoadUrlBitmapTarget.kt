package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class LoadUrlBitmapTarget(
    private val activity: PictureEditActivity,
    private val onResult: (Bitmap) -> Unit,
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Oversized images are downsampled on a worker thread before being handed back
        if (resource.width > 2000 || resource.height > 3000) {
            Thread {
                val newBitmap = ImageUtils.compressBySampleSize(resource, 2000, 4000)
                // Compression runs off the main thread, so the result is posted back before
                // onResult runs.
                activity.post {
                    onResult.invoke(newBitmap)
                }
            }.start()
        } else {
            onResult.invoke(resource)
        }
    }

    // A failed load never reaches onResult, so the loading mask is taken down here.
    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.hideFunctionLoad {}
    }
}

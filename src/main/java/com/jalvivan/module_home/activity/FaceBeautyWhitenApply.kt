/*
 * Shows the processed bitmap that byResult delivers on the cover image view through upBitmap.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap

class FaceBeautyWhitenApply(private val activity: PictureEditActivity):(Bitmap)->Unit{
    override fun invoke(bitmap: Bitmap) {
        activity.upBitmap(activity.binding.ivCover, bitmap)
    }
}

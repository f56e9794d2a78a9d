/*
 * Passes the result URL and optional error code from the index-2 faceBeauty request to byResult,
 * with FaceBeautyWhitenApply to show the bitmap.
 */
package com.jalvivan.module_home.activity

class FaceBeautyWhitenResult(private val activity: PictureEditActivity):(String,String?)-> Unit{
    override fun invoke(resURL: String, errorCode: String?) {
        activity.byResult(resURL,errorCode ,FaceBeautyWhitenApply(activity))
    }
}

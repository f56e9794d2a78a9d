/*
 * Passes the result URL and optional error code from the index-0 faceBeauty request to byResult,
 * with FaceBeautySharpenApply to show the bitmap.
 */
package com.jalvivan.module_home.activity

class FaceBeautySharpenResult(private val activity: PictureEditActivity):(String,String?)-> Unit{
    override fun invoke(resURL: String, errorCode: String?) {
        activity.byResult(resURL,errorCode,FaceBeautySharpenApply(activity))
    }
}

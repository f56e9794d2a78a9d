/*
 * Takes the result URL and optional error code from the index-1 faceBeauty request and passes them
 * to byResult, with FaceBeautyMicroApply to show the bitmap.
 */
package com.jalvivan.module_home.activity

class FaceBeautyMicroResult(private val activity: PictureEditActivity):(String,String?)-> Unit{
    override fun invoke(resURL: String, errorCode: String?) {
        activity.byResult(resURL,errorCode,FaceBeautyMicroApply(activity))
    }
}

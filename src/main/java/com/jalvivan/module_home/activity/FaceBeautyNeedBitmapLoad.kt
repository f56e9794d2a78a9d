/*
 * Deferred load step: it asks the activity for an image URL through needAliImgBitmap and passes
 * that URL, with the saved index and strength, to FaceBeautyNeedBitmap.
 */
package com.jalvivan.module_home.activity

class FaceBeautyNeedBitmapLoad(private val activity: PictureEditActivity,
    private val index: Int,
    private val strength: Float):()->Unit{
    override fun invoke() {
        activity.needAliImgBitmap(FaceBeautyNeedBitmap(activity, index, strength))
    }
}

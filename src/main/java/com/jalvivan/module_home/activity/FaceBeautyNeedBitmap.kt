/*
 * Receives an image URL from the activity and starts one faceBeauty request. The three float
 * arguments choose the effect: the one picked by index is set to strength and the other two are 0.
 * Each branch passes its own result handler, and each handler forwards to byResult.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.aliyun.AliFunCore

class FaceBeautyNeedBitmap(private val activity: PictureEditActivity,
    private val index: Int,
    private val strength: Float):  (String) -> Unit {
    override fun invoke(aliImgUrl: String) {
        // An index other than 0, 1 or 2 matches no branch, so no request is made and no result
        // handler ever runs.
        when (index) {
            0 -> //锐化
            {
                AliFunCore.faceBeauty(
                    aliImgUrl,
                    strength,
                    0f,
                    0f,
                    FaceBeautySharpenResult(
                        activity
                    )
                )
            }
            1 -> //磨皮
            {
                // Example: index 1 with strength 0.6 calls faceBeauty(url, 0f, 0.6f, 0f,
                // FaceBeautyMicroResult).
                AliFunCore.faceBeauty(
                    aliImgUrl,
                    0f,
                    strength,
                    0f,
                    FaceBeautyMicroResult(
                        activity
                    )
                )
            }
            2 ->//美白
            {
                AliFunCore.faceBeauty(
                    aliImgUrl,
                    0f,
                    0f,
                    strength,
                    FaceBeautyWhitenResult(activity)
                )
            }
        }
    }
}

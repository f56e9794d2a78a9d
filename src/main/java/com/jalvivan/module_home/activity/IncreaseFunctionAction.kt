/*
 * Starts one of three enhancement requests, chosen by the index passed from
 * IncreaseFunctionHandler. The build first switches to the matching mode. The activity is then
 * asked for the image through a callback object that receives this action, and an analytics event
 * is logged. onRes is public, so those callback objects have a way to report a result URL or an
 * error message.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class IncreaseFunctionAction(
    private val handler: IncreaseFunctionHandler,
    private val index: Int,
    val onRes: (resURL: String, errorMsg: String?) -> Unit
) : () -> Unit {


    override fun invoke() {
        val bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(handler.build.activity.cacheKey)
        // Index 0 is lossless amplification, 1 is color and 2 is clarity; any other value matches
        // no branch and does nothing.
        when (index) {
            0 -> {
                handler.build.toggleToFunction(FunctionType.FUN_INCREASE3)
                handler.build.activity.needAliImgBitmap(LosslessAmplificationCallback(this))
                StatisticsUtil.onActionReport(
                    ActivityUtils.getTopActivity(),
                    "lossless_amplification"
                )
            }
            1 -> {
                handler.build.toggleToFunction(FunctionType.FUN_INCREASE5)
                handler.build.activity.needAliImgBitmap(ColorCallback(this))
                StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "color")
            }
            2 -> {
                handler.build.toggleToFunction(FunctionType.FUN_INCREASE6)
                handler.build.activity.needAliImgBitmap(ClarityCallback(this))
                StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "clarity")
            }
        }
    }
}

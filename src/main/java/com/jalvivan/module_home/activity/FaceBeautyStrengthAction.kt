/*
 * Handles a beauty tab change that gives an index and a strength. The load it starts runs
 * FaceBeautyNeedBitmapLoad, which fetches the image URL and sends the faceBeauty request for that
 * index. After starting the load, it resizes the footer animation and reports an analytics event.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import kotlin.jvm.internal.Ref

/**
 * Slider handler: stores the chosen index in nowIndex so other handlers can read it, then starts
 * the effect.
 */
class FaceBeautyStrengthAction(private val activity: PictureEditActivity,
    private val build: PictureEditActivity.EditBuild,
    private val nowIndex: Ref.IntRef):(Int,Float)-> Unit{
    override fun invoke(index: Int, strength: Float) {
        nowIndex.element = index
        activity.showFunctionLoad(FaceBeautyNeedBitmapLoad(activity, index, strength))
        activity.resizeFootAnimHeight()
        // Indices 0, 1 and 2 report sharpen_beauty, microdermabrasion and whitening. Any other
        // index still starts the load but reports nothing.
        when(index){
            0 ->{StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(),"sharpen_beauty")}
            1 ->{StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(),"microdermabrasion")}
            2 ->{StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(),"whitening")}
        }
    }
}

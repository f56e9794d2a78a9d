/*
 * Ends an adjust session without keeping the edits. It reports the cancel event, then inside the
 * block given to showFunctionLoad it switches back to the home function and shows the cover image
 * again.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class CancelAdjustAction(
    private val build: PictureEditActivity.EditBuild
) : () -> Unit {
    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "adjust_cancel")
        build.activity.showFunctionLoad(1.0F) {
            build.toggleToFunction(FunctionType.FUN_HOME)
            build.activity.binding.ivCover.makeVisible()
            build.activity.binding.flSurfaceView.makeInVisible()
            // Clearing the container's children drops the adjust views from the hidden surface
            // layout, so nothing from this session stays attached.
            build.activity.binding.flSurfaceView.removeAllViews()
            build.activity.hideFunctionLoad {}
        }
    }
}

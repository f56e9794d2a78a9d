/*
 * Handles cancelling a crop without saving: reports "crop_cancel", hides and empties the surface
 * container holding the crop view, shows the cover image again and returns the editor to the home
 * function.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.EditBuild
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class CropCancelAction(
        private val build: EditBuild
) : () -> Unit {

    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "crop_cancel")
        build.activity.binding.flSurfaceView.makeInVisible()
        // Removing the children drops the crop view, so a later show starts from an empty
        // container.
        build.activity.binding.flSurfaceView.removeAllViews()
        build.activity.binding.ivCover.makeVisible()
        build.toggleToFunction(FunctionType.FUN_HOME)
    }
}

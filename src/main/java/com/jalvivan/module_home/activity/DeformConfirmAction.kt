/*
 * Confirms a deformation: reports "deformation_confirm", shows the loading state with 1.0f,
 * returns to home, starts the BitmapDeform save and hides the step buttons.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.module_home.activity.PictureEditActivity.EditBuild
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType
import com.jalvivan.module_home.utils.picEdit.BitmapDeform

class DeformConfirmAction(
        val build: EditBuild,
        private val deform: BitmapDeform
) : () -> Unit {

    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "deformation_confirm")
        build.activity.showFunctionLoad(1.0f) {
            build.toggleToFunction(FunctionType.FUN_HOME)
            // Passes this so the finish action can later reach the editor through its parent
            // reference.
            deform.save(DeformFinishAction(this))
            build.hideStepButton()
        }
    }

}

/*
 * Cancels a deformation edit: it reports a "deformation_cancel" analytics event, then asks the
 * activity to show its function loading state, with DeformCancelReset as the work to run.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil

class DeformCancelAction(private val activity: PictureEditActivity,
    private val build: PictureEditActivity.EditBuild):()->Unit{
    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(),"deformation_cancel")
        activity.showFunctionLoad(1.0f, DeformCancelReset(activity,build))
    }
}

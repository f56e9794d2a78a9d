/*
 * Returns the editor to the home function after a deformation is cancelled: it shows the cover
 * image, queues DeformCancelRunnable on the activity's handle with a delay of 300, and hides the
 * step buttons.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class DeformCancelReset(private val activity: PictureEditActivity,
    private val build: PictureEditActivity.EditBuild):()->Unit{
    override fun invoke() {
        build.toggleToFunction(FunctionType.FUN_HOME)
        activity.binding.ivCover.makeVisible()
        activity.handle.postDelayed(DeformCancelRunnable(activity,build),300)
        build.hideStepButton()
    }
}

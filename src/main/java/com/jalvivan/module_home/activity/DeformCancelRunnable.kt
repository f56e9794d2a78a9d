package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible

/**
 * Delayed teardown after a deform cancel: the deform surface goes and the loading overlay hides.
 */
class DeformCancelRunnable(private val activity: PictureEditActivity,
    private val build: PictureEditActivity.EditBuild) : Runnable {
    override fun run() {
        // Order: the surface is hidden, its children are removed, then the loading overlay hides
        // with nothing to follow.
        activity.binding.flSurfaceView.makeInVisible()
        activity.binding.flSurfaceView.removeAllViews()
        activity.hideFunctionLoad(DeformRemovedNoOp)
    }
}

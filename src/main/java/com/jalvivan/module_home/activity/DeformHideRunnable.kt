/*
 * Runs after a deform save to tear down the surface: hides and empties flSurfaceView, then ends
 * loading with a callback that does nothing.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible

class DeformHideRunnable(
        private val finish: DeformFinishAction
) : Runnable {

    override fun run() {
        finish.parent.build.activity.binding.flSurfaceView.makeInVisible()
        finish.parent.build.activity.binding.flSurfaceView.removeAllViews()
        finish.parent.build.activity.hideFunctionLoad(DeformSavedNoOp)
    }
}

/*
 * Starts an adjust session by showing the surface container and handing it to BitmapAdjust. It
 * then posts a 1000 ms delayed task on the activity's handler that hides the cover and calls
 * hideFunctionLoad.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.utils.picEdit.BitmapAdjust

class LoadAdjustAction(
    private val build: PictureEditActivity.EditBuild,
    private val adjust: BitmapAdjust
) : () -> Unit {
    override fun invoke() {
        // The container is made visible before showToLayout fills it. The cancel and confirm
        // actions later hide it and clear it again.
        build.activity.binding.flSurfaceView.makeVisible()
        adjust.showToLayout(build.activity.binding.flSurfaceView)
        // hide the static cover once the adjust surface has had time to render
        build.activity.handle.postDelayed({
            build.activity.binding.ivCover.makeInVisible()
            build.activity.hideFunctionLoad {}
        }, 1000)
    }
}

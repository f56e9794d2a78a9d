/*
 * Shows the live filter preview: the BitmapFilter draws into flSurfaceView, and ivCover stays
 * visible until the delay ends.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.utils.picEdit.BitmapFilter

class LoadFunctionOfFilterShow(private val build: PictureEditActivity.EditBuild, private val filter: BitmapFilter) : Function0<Unit> {
    override fun invoke() {
        build.activity.binding.flSurfaceView.makeVisible()
        filter.showToLayout(build.activity.binding.flSurfaceView)
        // After 500 ms the cover is hidden, the loading overlay is closed and the footer is
        // measured again.
        build.activity.handle.postDelayed({
            build.activity.binding.ivCover.makeInVisible()
            build.activity.hideFunctionLoad({})
            build.activity.resizeFootAnimHeight()
        }, 500)
    }
}

/*
 * Opens the rotate preview. flSurfaceView is made visible before rotate.showToLayout puts its view
 * into it, then ivCover is hidden so only the preview shows, and the loader closes with
 * RotateDone.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.utils.picEdit.BitmapRotate

class RotateShowAction(private val build: PictureEditActivity.EditBuild, private val rotate: BitmapRotate) : () -> Unit {

    override fun invoke() {
        build.activity.binding.flSurfaceView.makeVisible()
        rotate.showToLayout(build.activity.binding.flSurfaceView)
        build.activity.binding.ivCover.makeInVisible()
        build.activity.hideFunctionLoad(RotateDone)
    }
}

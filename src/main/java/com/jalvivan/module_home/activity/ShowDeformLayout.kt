/*
 * Opens the deform editor: shows the surface container, lets BitmapDeform place its view inside,
 * then hides the cover and loading state after a delay.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.EditBuild
import com.jalvivan.module_home.utils.picEdit.BitmapDeform

class ShowDeformLayout(
        private val build: EditBuild,
        private val deform: BitmapDeform
) : () -> Unit {

    override fun invoke() {
        build.activity.binding.flSurfaceView.makeVisible()
        deform.showToLayout(build.activity.binding.flSurfaceView)
        // Unlike the crop case, the cover and loading state stay up for 1000 ms after the deform
        // view is attached.
        build.activity.handle.postDelayed({
            build.activity.binding.ivCover.makeInVisible()
            build.activity.hideFunctionLoad(DeformShownNoOp)
        }, 1000L)
    }
}

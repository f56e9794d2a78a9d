/*
 * Opens the crop editor: shows the surface container, lets BitmapCrop place its view inside, hides
 * the cover image underneath and ends loading with an empty callback.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.EditBuild
import com.jalvivan.module_home.utils.picEdit.BitmapCrop

class ShowCropLayout(
        private val build: EditBuild,
        private val crop: BitmapCrop
) : () -> Unit {

    override fun invoke() {
        build.activity.binding.flSurfaceView.makeVisible()
        crop.showToLayout(build.activity.binding.flSurfaceView)
        build.activity.binding.ivCover.makeInVisible()
        build.activity.hideFunctionLoad(CropLayoutShownNoOp)
    }
}

/*
 * Turns slider moves into a rotation: progress is ignored and the angle is the slide's scale times
 * 360, so a scale of 0.25 gives 90 degrees.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.module_home.utils.picEdit.BitmapRotate

class RotateSlideListener(private val build: PictureEditActivity.EditBuild, private val rotate: BitmapRotate) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        rotate.turnImageView(build.editRotateView.slide.getScale() * 360f)
    }
}

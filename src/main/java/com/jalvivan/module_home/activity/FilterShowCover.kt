/*
 * Switches the preview to the cover image by showing ivCover and making the flSurfaceView
 * container invisible.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible

internal class FilterShowCover(private val build: PictureEditActivity.EditBuild) : () -> Unit {
    override fun invoke() {
        build.activity.binding.ivCover.makeVisible()
        build.activity.binding.flSurfaceView.makeInVisible()
    }
}

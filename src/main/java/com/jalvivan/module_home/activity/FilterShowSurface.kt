/*
 * Switches the preview to the surface by showing flSurfaceView and making ivCover invisible, the
 * reverse of FilterShowCover.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible

internal class FilterShowSurface(private val build: PictureEditActivity.EditBuild) : () -> Unit {
    override fun invoke() {
        build.activity.binding.flSurfaceView.makeVisible()
        build.activity.binding.ivCover.makeInVisible()
    }
}

/*
 * Runnable that hides the loading overlay by setting flLoad to gone.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.module_home.activity.PictureEditActivity.EditBuild

class CropHideRunnable(
        private val build: EditBuild
) : Runnable {

    override fun run() {
        build.activity.binding.flLoad.makeGone()
    }
}

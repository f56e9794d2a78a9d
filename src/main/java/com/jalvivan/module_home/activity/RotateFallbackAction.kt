/*
 * Discards a rotation. It switches to FUN_HOME first, then inside the loading block restores
 * ivCover from the bitmap under cacheKey, shows the cover again and hides and empties
 * flSurfaceView.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class RotateFallbackAction(private val build: PictureEditActivity.EditBuild) : () -> Unit {

    override fun invoke() {
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.activity.showFunctionLoad {
            build.activity.upBitmap(
                build.activity.binding.ivCover,
                CacheMemoryUtils.getInstance().get<Bitmap>(build.activity.cacheKey)
            )
            build.activity.binding.ivCover.makeVisible()
            build.activity.binding.flSurfaceView.makeInVisible()
            // Clearing the frame drops the rotate preview that RotateShowAction placed there.
            build.activity.binding.flSurfaceView.removeAllViews()
            build.activity.hideFunctionLoad(RotateFallbackDone)
        }
    }
}

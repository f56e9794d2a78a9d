/*
 * Applies a rotation. After switching to FUN_HOME and opening the loader, it calls rotate.save and
 * does all UI work in save's callback, so the cover is refreshed only once the save has reported
 * back.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType
import com.jalvivan.module_home.utils.picEdit.BitmapRotate

class RotateSaveAction(private val build: PictureEditActivity.EditBuild, private val rotate: BitmapRotate) : () -> Unit {

    override fun invoke() {
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.activity.showFunctionLoad {
            rotate.save {
                // The bitmap is read from cacheKey inside the callback, so the cover shows
                // whatever save left under that key.
                build.activity.upBitmap(
                    build.activity.binding.ivCover,
                    CacheMemoryUtils.getInstance().get<Bitmap>(build.activity.cacheKey)
                )
                build.activity.binding.ivCover.makeVisible()
                build.activity.binding.flSurfaceView.makeInVisible()
                build.activity.binding.flSurfaceView.removeAllViews()
                build.activity.hideFunctionLoad {
                    // The temporary entry is removed only in hideFunctionLoad's callback, after
                    // the cover has been updated.
                    CacheMemoryUtils.getInstance().remove(build.activity.cacheTemporaryKey)
                }
            }
        }
    }
}

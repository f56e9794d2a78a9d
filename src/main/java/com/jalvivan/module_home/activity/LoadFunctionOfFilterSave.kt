/*
 * Leaves the filter screen only after BitmapFilter.save reports completion. It runs the same
 * teardown as cancel, but sends no statistics report. Everything below runs inside the save
 * callback, so the UI stays on the filter screen until saving finishes.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType
import com.jalvivan.module_home.utils.picEdit.BitmapFilter

class LoadFunctionOfFilterSave(private val build: PictureEditActivity.EditBuild, private val filter: BitmapFilter) : Function0<Unit> {
    override fun invoke() {
        filter.save {
            build.toggleToFunction(FunctionType.FUN_HOME)
            build.activity.binding.ivContrast.makeGone()
            build.activity.aliImgUrl = null
            build.activity.showFunctionLoad({
                build.activity.binding.flSurfaceView.makeInVisible()
                build.activity.binding.flSurfaceView.removeAllViews()
                // The cover is filled from whatever bitmap cacheKey holds when the loading
                // callback fires.
                build.activity.upBitmap(
                    build.activity.binding.ivCover,
                    CacheMemoryUtils.getInstance().get<Bitmap>(build.activity.cacheKey)
                )
                build.activity.binding.ivCover.makeVisible()
                build.activity.hideFunctionLoad({
                    // The temporary key is cleared after the overlay hides, so no pending result
                    // is left for the next edit.
                    CacheMemoryUtils.getInstance().remove(build.activity.cacheTemporaryKey)
                })
            })
        }
    }
}

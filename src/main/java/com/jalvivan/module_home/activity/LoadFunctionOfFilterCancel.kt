/*
 * Leaves the filter screen without keeping the filtered preview. It reports filter_cancel and
 * returns the toolbar to FUN_HOME, then swaps the filter surface back to ivCover behind the
 * loading overlay.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class LoadFunctionOfFilterCancel(private val build: PictureEditActivity.EditBuild) : Function0<Unit> {
    override fun invoke() {
        StatisticsUtil.onActionReport(build.activity, "filter_cancel")
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.activity.binding.ivContrast.makeGone()
        build.activity.aliImgUrl = null
        build.activity.showFunctionLoad({
            build.activity.binding.flSurfaceView.makeInVisible()
            build.activity.binding.flSurfaceView.removeAllViews()
            // The cover is reloaded from cacheKey, not from the temporary key, so it shows the
            // image as it stood before filtering.
            build.activity.upBitmap(
                build.activity.binding.ivCover,
                CacheMemoryUtils.getInstance().get<Bitmap>(build.activity.cacheKey)
            )
            build.activity.binding.ivCover.makeVisible()
            build.activity.hideFunctionLoad({
                // The temporary bitmap is dropped only once the overlay has hidden.
                CacheMemoryUtils.getInstance().remove(build.activity.cacheTemporaryKey)
            })
        })
    }
}

/*
 * Ends an adjust session and keeps the edits. It reports the confirm event, switches back to the
 * home function, and asks BitmapAdjust to save. Once save runs its callback, the cover view is
 * refreshed from the bitmap under the activity's cache key and the surface container is torn down.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType
import com.jalvivan.module_home.utils.picEdit.BitmapAdjust

class ConfirmAdjustAction(
    private val build: PictureEditActivity.EditBuild,
    private val adjust: BitmapAdjust
) : () -> Unit {
    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "adjust_confirm")
        build.activity.showFunctionLoad(1.0F) {
            build.toggleToFunction(FunctionType.FUN_HOME)
            // The cover refresh and teardown sit inside the save callback, so they run only after
            // save invokes it. Moving them outside could read the cache before the saved bitmap is
            // there.
            adjust.save {
                // This reads the in-memory cache under the activity's cacheKey. If nothing is
                // stored under that key, get returns null, and that null is passed on to upBitmap.
                val bitmap = CacheMemoryUtils.getInstance()
                    .get<Bitmap>(build.activity.cacheKey)
                build.activity.upBitmap(build.activity.binding.ivCover,bitmap)
                build.activity.binding.ivCover.makeVisible()
                build.activity.binding.flSurfaceView.makeInVisible()
                build.activity.binding.flSurfaceView.removeAllViews()
                build.activity.hideFunctionLoad {}
            }
        }
    }
}

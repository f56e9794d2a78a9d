package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.EditBuild
import com.jalvivan.module_home.utils.picEdit.BitmapDeform

class DeformConfirmAction(
        private val build: EditBuild,
        private val deform: BitmapDeform
) : () -> Unit {

    /**
     * Saves the deform and shows the result read back from the memory cache under the activity's
     * cache key.
     */
    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "deformation_confirm")
        build.activity.showFunctionLoad(1.0f) {
            build.toggleToFunction("FUN_HOME")
            deform.save {
                // The bitmap is read from the cache here rather than passed in, so save is
                // expected to store it there first.
                val bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(build.activity.cacheKey)
                build.activity.upBitmap(build.activity.binding.ivCover, bitmap)
                build.activity.binding.ivCover.makeVisible()
                // The surface is removed 300 ms after the cover is shown, so the view never
                // flashes empty in between.
                build.activity.handle.postDelayed({
                    build.activity.binding.flSurfaceView.makeInVisible()
                    build.activity.binding.flSurfaceView.removeAllViews()
                    build.activity.hideFunctionLoad(DeformSavedNoOp)
                }, 300L)
            }
            // Runs right after save is started, not in its callback.
            build.hideStepButton()
        }
    }

}

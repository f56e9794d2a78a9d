/*
 * Works as a plain () -> Unit callback and touches only the EditBuild's activity and the shared
 * CacheMemoryUtils store, where cacheKey holds the source bitmap and cacheTemporaryKey holds the
 * enhanced bitmap that IncreaseFunctionHandler puts there.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class EnhancementCancelAction(
    private val build: PictureEditActivity.EditBuild
) : () -> Unit {
    /**
     * Leaves the current enhancement for the increase menu, shows the source bitmap again and
     * drops the pending result.
     */
    override fun invoke() {
        build.activity.binding.ivContrast.makeGone()
        build.toggleToFunction(FunctionType.FUN_INCREASE)
        build.activity.let { thisActivity ->
            thisActivity.upBitmap(
                thisActivity.binding.ivCover,
                CacheMemoryUtils.getInstance().get<Bitmap>(thisActivity.cacheKey)
            )
            // Dropping this entry releases the enhanced result, so no later step can pick it up.
            CacheMemoryUtils.getInstance().remove(thisActivity.cacheTemporaryKey)
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(),"enhancement_cancel")
        }
    }
}

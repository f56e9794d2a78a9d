/*
 * Confirms a blur: it reports blur_confirm and returns to FUN_HOME. It then moves the pending
 * bitmap from the temporary key to cacheKey and shows it on ivCover.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class LoadFunctionOfFuzzyConfirm(private val build: PictureEditActivity.EditBuild) : Function0<Unit> {
    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "blur_confirm")
        build.toggleToFunction(FunctionType.FUN_HOME)
        (CacheMemoryUtils.getInstance()
            .get<Bitmap?>(build.activity.cacheTemporaryKey, null))?.let {
            CacheMemoryUtils.getInstance().put(build.activity.cacheKey, it)
            // Committed; a later blur starts with no pending result.
            CacheMemoryUtils.getInstance().remove(build.activity.cacheTemporaryKey)
            build.activity.upBitmap(
                build.activity.binding.ivCover,
                it
            )
        }
    }
}

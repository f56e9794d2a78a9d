/*
 * Discards a pending beauty edit. It logs the cancel, returns the editor to the home function and
 * hides the contrast view, then, behind the loading overlay, redraws the cover from the committed
 * cache entry and only afterwards drops the temporary entry.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class BeautyCancelAction(
    private val build: PictureEditActivity.EditBuild
) : () -> Unit {
    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "beauty_cancel")
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.binding.ivContrast.makeGone()
        // The uploaded-image URL is cleared on both cancel and confirm, so the next effect starts
        // without one.
        build.activity.aliImgUrl = null
        build.activity.showFunctionLoad {
            // The cover is restored from cacheKey, so any pending result under cacheTemporaryKey
            // is no longer shown.
            build.activity.upBitmap(
                build.binding.ivCover,
                CacheMemoryUtils.getInstance().get(build.activity.cacheKey)
            )
            build.binding.ivCover.makeVisible()
            build.activity.hideFunctionLoad {
                // The temporary entry is removed only once the loader is hiding, after the cover
                // has been redrawn.
                CacheMemoryUtils.getInstance().remove(build.activity.cacheTemporaryKey)
                build.activity.resizeFootAnimHeight()
            }
        }
    }
}

/*
 * Commits a pending beauty edit. It copies the temporary cache entry onto the committed key,
 * resets the editor to the home function and clears the uploaded-image URL, then frees the
 * temporary entry once the loader hides.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class BeautyConfirmAction(
    private val build: PictureEditActivity.EditBuild
) : () -> Unit {
    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "beauty_confirm")
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.binding.ivContrast.makeGone()
        // The pending result becomes the committed image; without one the committed image stays.
        CacheMemoryUtils.getInstance().put(
            build.activity.cacheKey,
            CacheMemoryUtils.getInstance().get(build.activity.cacheTemporaryKey)
        )
        build.activity.aliImgUrl = null
        build.activity.showFunctionLoad {
            // The cover is not redrawn here, since it already shows the pending image that has
            // just been committed.
            build.activity.hideFunctionLoad {
                // This is safe only after the copy above, which has already read the temporary
                // entry.
                CacheMemoryUtils.getInstance().remove(build.activity.cacheTemporaryKey)
            }
        }
    }
}

/*
 * Commits the enhancement preview. Inside the showFunctionLoad block it hides the contrast view,
 * switches the editor to FUN_INCREASE and copies the bitmap under cacheTemporaryKey to cacheKey.
 * It then clears aliImgUrl and closes the loader with IncreaseSaveDone.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class IncreaseSaveAction(private val build: PictureEditActivity.EditBuild) : () -> Unit {

    override fun invoke() {
        build.activity.showFunctionLoad {
            val binding = build.activity.binding
            binding.ivContrast.makeGone()
            build.toggleToFunction(FunctionType.FUN_INCREASE)
            // The temporary entry is copied, not moved, so it is still in the cache afterwards.
            CacheMemoryUtils.getInstance().put(
                build.activity.cacheKey,
                CacheMemoryUtils.getInstance().get(build.activity.cacheTemporaryKey)
            )
            build.activity.aliImgUrl = null
            build.activity.hideFunctionLoad(IncreaseSaveDone)
            // The event is reported against the top activity, not against build.activity as in
            // TextStickerSaveAction.
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(),"enhancement_confirm")
        }

    }
}

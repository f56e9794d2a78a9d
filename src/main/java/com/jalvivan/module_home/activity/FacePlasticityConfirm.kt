package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

/**
 * Accepts the shaping result: goes back to the home function, hides the contrast view and clears
 * the image URL. The pending result becomes the committed image.
 */
internal class FacePlasticityConfirm(val build: PictureEditActivity.EditBuild): () -> Unit {
    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "shaping_confirm")
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.activity.binding.ivContrast.makeGone()
        CacheMemoryUtils.getInstance().put(
            build.activity.cacheKey,
            CacheMemoryUtils.getInstance().get(build.activity.cacheTemporaryKey)
        )
        build.activity.aliImgUrl = null
        build.activity.showFunctionLoad(FacePlasticityHideLoadThenRemove(this))

    }
}

/*
 * Cancels face shaping: reports the cancel, returns to the home function, hides the contrast view
 * and clears the image URL, then hands showFunctionLoad a FacePlasticityRestoreCover, which
 * redraws the cover from the committed cacheKey bitmap.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

internal class FacePlasticityCancel(val build: PictureEditActivity.EditBuild): () -> Unit {
    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "shaping_cancel")
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.activity.binding.ivContrast.makeGone()
        build.activity.aliImgUrl = null
        build.activity.showFunctionLoad(FacePlasticityRestoreCover(this))

    }
}

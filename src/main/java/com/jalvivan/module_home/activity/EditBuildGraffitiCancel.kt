/*
 * Cancelling graffiti reports the action and returns to the home function, then, under the loading
 * layer, shows the cover again, drops the graffiti views and restores the original bitmap from
 * cacheKey.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

/** 涂鸦 取消 */
val EditBuildGraffitiCancel: PictureEditActivity.(PictureEditActivity.EditBuild) -> Unit = { build ->

    StatisticsUtil.onActionReport(this, "graffiti_cancel")
    build.toggleToFunction(FunctionType.FUN_HOME)
    showFunctionLoad {
        // 展示图层
        binding.ivCover.makeVisible()
        // 隐藏涂鸦层
        binding.flSurfaceView.makeInVisible()
        // Removes the graffiti layer's child views as well as hiding the layer.
        binding.flSurfaceView.removeAllViews()
        // 更新图片
        upBitmap(binding.ivCover, CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey))
        // Closes the loading layer with EditBuildGraffitiCancelDone as its callback.
        hideFunctionLoad(EditBuildGraffitiCancelDone)
    }
}

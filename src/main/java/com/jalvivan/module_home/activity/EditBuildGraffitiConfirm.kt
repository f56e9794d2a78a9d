/*
 * Confirming graffiti reports the action and returns to home, then, under the loading layer, saves
 * the drawing and, once the save callback runs, swaps back to the cover showing the bitmap under
 * cacheKey.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType
import com.jalvivan.module_home.utils.picEdit.BitmapGraffiti

/** 涂鸦 确认 */
val EditBuildGraffitiConfirm: PictureEditActivity.(PictureEditActivity.EditBuild, BitmapGraffiti) -> Unit = { build, graffiti ->

    StatisticsUtil.onActionReport(this, "graffiti_confirm")
    build.toggleToFunction(FunctionType.FUN_HOME)
    showFunctionLoad {
        // The view changes wait for this callback, so the cover is refreshed only after the save
        // finishes.
        graffiti.save {
            // 展示图层
            binding.ivCover.makeVisible()
            // 隐藏涂鸦层
            binding.flSurfaceView.makeInVisible()
            binding.flSurfaceView.removeAllViews()
            // 更新图片
            upBitmap(binding.ivCover, CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey))
            hideFunctionLoad {
                CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
            }
        }
    }
}

/*
 * Performs the same reset to the home function as HomeFunctionReset. The only difference is that
 * the cover receives the source bitmap before it is made visible, so the bitmap is already set
 * when the view appears.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class HomeFunctionRevert(
    private val build: PictureEditActivity.EditBuild
) : () -> Unit {
    override fun invoke() {
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.activity.binding.ivContrast.makeGone()
        // This runs outside the overlay callback, so the URL is cleared immediately rather than
        // once loading starts.
        build.activity.aliImgUrl = null
        build.activity.showFunctionLoad {
            build.activity.let { thisActivity ->
                thisActivity.binding.flSurfaceView.makeInVisible()
                thisActivity.binding.flSurfaceView.removeAllViews()
                thisActivity.upBitmap(thisActivity.binding.ivCover, CacheMemoryUtils.getInstance().get<Bitmap>(thisActivity.cacheKey))
                thisActivity.binding.ivCover.makeVisible()
                // Removal waits for hideFunctionLoad's completion callback, so the temporary
                // bitmap stays cached until the overlay is gone.
                thisActivity.hideFunctionLoad {
                    //清理临时缓存
                    CacheMemoryUtils.getInstance()
                        .remove(thisActivity.cacheTemporaryKey)
                }
            }
        }
    }
}

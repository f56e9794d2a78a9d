/*
 * Returns the editor to the home function. It switches the build's mode and hides the contrast
 * view at once. Behind the loading overlay it then clears the surface container and redraws the
 * cover from the source bitmap under cacheKey. Once the overlay is hidden, it drops the temporary
 * result.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class HomeFunctionReset(
    private val build: PictureEditActivity.EditBuild
) : () -> Unit {
    override fun invoke() {
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.activity.binding.ivContrast.makeGone()
        build.activity.aliImgUrl = null
        build.activity.showFunctionLoad {
            build.activity.let { thisActivity ->
                thisActivity.binding.flSurfaceView.makeInVisible()
                // Emptying the container removes the surface views left by the previous function
                // before the cover takes their place.
                thisActivity.binding.flSurfaceView.removeAllViews()
                thisActivity.binding.ivCover.makeVisible()
                thisActivity.upBitmap(
                    thisActivity.binding.ivCover,
                    CacheMemoryUtils.getInstance().get<Bitmap>(thisActivity.cacheKey)
                )
                thisActivity.hideFunctionLoad {
                    //清理临时缓存
                    CacheMemoryUtils.getInstance().remove(thisActivity.cacheTemporaryKey)
                }
            }
        }
    }
}

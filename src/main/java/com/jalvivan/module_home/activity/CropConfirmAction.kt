/*
 * Applies a crop. After reporting "crop_confirm" it shows the function loading state, switches
 * back to home and asks BitmapCrop to save. The saved bitmap then replaces the cover image, the
 * crop surface is torn down and loading ends with an empty callback.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.EditBuild
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType
import com.jalvivan.module_home.utils.picEdit.BitmapCrop

class CropConfirmAction(
        private val build: EditBuild,
        private val crop: BitmapCrop
) : () -> Unit {

    override fun invoke() {
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "crop_confirm")
        build.activity.showFunctionLoad {
            build.toggleToFunction(FunctionType.FUN_HOME)
            crop.save {
                // Stores the cropped bitmap under the activity's cache key, so later reads of that
                // key get the cropped result.
                CacheMemoryUtils.getInstance().put(build.activity.cacheKey, it)
                build.activity.binding.flSurfaceView.makeInVisible()
                build.activity.binding.flSurfaceView.removeAllViews()
                build.activity.upBitmap(build.activity.binding.ivCover, it)
                build.activity.binding.ivCover.makeVisible()
                build.activity.hideFunctionLoad(CropSavedNoOp)
            }
        }
    }

}

/*
 * Cancels text-sticker editing: it reports the cancel event and switches back to the home
 * function; then, under the loading mask, it swaps the sticker surface for the cached bitmap in
 * the cover image.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType

class EditBuildTextStickerCancel(private val build: PictureEditActivity.EditBuild) : () -> Unit {
    override fun invoke() {
        StatisticsUtil.onActionReport(build.activity, "text__cancel")
        build.toggleToFunction(FunctionType.FUN_HOME)
        build.activity.showFunctionLoad(
            onShow = {
                with(build.activity) {
                    binding.flSurfaceView.makeInVisible()
                    // Clearing the surface container drops the sticker views, so their unapplied
                    // edits are discarded.
                    binding.flSurfaceView.removeAllViews()
                    // The cover is refilled from the bitmap cached under cacheKey, not from what
                    // the surface showed.
                    upBitmap(
                        binding.ivCover,
                        CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey)
                    )
                    binding.ivCover.makeVisible()
                    // The mask is hidden only after the swap, with TextStickerLoadEndAction as its
                    // end step.
                    hideFunctionLoad(TextStickerLoadEndAction)
                }
            }
        )
    }
}

/*
 * Applies a text sticker. It reports text_confirm, switches to FUN_HOME, opens the loader and
 * calls sticker.save. In save's callback it clears flSurfaceView, reloads ivCover from the bitmap
 * under cacheKey and shows it, then closes the loader.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType
import com.jalvivan.module_home.utils.picEdit.BitmapTextSticker

class TextStickerSaveAction(private val build: PictureEditActivity.EditBuild,private val sticker: BitmapTextSticker) : () -> Unit {

    override fun invoke() {
        // The event is reported up front, before the save, so it does not depend on save's
        // callback running.
        StatisticsUtil.onActionReport(build.activity,"text_confirm")

        build.toggleToFunction(FunctionType.FUN_HOME)
        build.activity.showFunctionLoad {
            sticker.save {
                val binding = build.activity.binding
                binding.flSurfaceView.makeInVisible()
                binding.flSurfaceView.removeAllViews()
                build.activity.upBitmap(
                    binding.ivCover,
                    CacheMemoryUtils.getInstance().get<Bitmap>(build.activity.cacheKey)
                )
                binding.ivCover.makeVisible()
                build.activity.hideFunctionLoad {
                    // The temporary cache entry is removed only in hideFunctionLoad's callback,
                    // after the cover has been refreshed.
                    CacheMemoryUtils.getInstance().remove(build.activity.cacheTemporaryKey)
                }
            }
        }
    }
}

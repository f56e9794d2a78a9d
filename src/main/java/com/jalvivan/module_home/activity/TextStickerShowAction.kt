/*
 * Opens the text sticker editor: the sticker attaches its view to flSurfaceView, ivCover is hidden
 * and the loader closes with TextStickerDone. Unlike RotateShowAction, this code does not set
 * flSurfaceView's visibility.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.module_home.utils.picEdit.BitmapTextSticker

class TextStickerShowAction(private val build: PictureEditActivity.EditBuild,private val sticker: BitmapTextSticker) : () -> Unit {

    override fun invoke() {
        sticker.showToLayout(build.activity.binding.flSurfaceView)
        build.activity.binding.ivCover.makeInVisible()
        build.activity.hideFunctionLoad(TextStickerDone)
    }
}

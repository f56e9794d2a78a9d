package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.KeyboardUtils
import com.jalvivan.module_home.utils.picEdit.BitmapTextSticker

/**
 * On confirm, the sticker is readied for the next text entry and the keyboard is closed; the text
 * and colour passed in are not used.
 */
class TextStickerConfirmInput(private val build: PictureEditActivity.EditBuild,private val sticker: BitmapTextSticker) : (String, Int) -> Unit {

    override fun invoke(text: String, color: Int) {
        sticker.setAddNextText()
        KeyboardUtils.hideSoftInput(build.editTextView.input)
    }
}

package com.jalvivan.module_home.activity

/**
 * Callback for hiding the load view once the text sticker view is shown, when nothing further is needed.
 */
object TextStickerDone : () -> Unit {

    /**
     * Empty on purpose; one shared instance serves every call site.
     */
    override fun invoke() {
    }
}

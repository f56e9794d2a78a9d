package com.jalvivan.module_home.activity

/**
 * Callback for hiding the load view after a text sticker cancel, when nothing further is needed.
 */
object TextStickerLoadEndAction : () -> Unit {

    /**
     * Empty on purpose; one shared instance serves every call site.
     */
    override fun invoke() {
    }
}

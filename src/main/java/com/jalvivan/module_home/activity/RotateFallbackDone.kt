package com.jalvivan.module_home.activity

/**
 * Callback for hiding the load view after a rotate cancel, when nothing further is needed.
 */
object RotateFallbackDone : () -> Unit {

    /**
     * Empty on purpose; one shared instance serves every call site.
     */
    override fun invoke() {
    }
}

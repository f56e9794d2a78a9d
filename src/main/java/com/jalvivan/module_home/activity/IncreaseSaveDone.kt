package com.jalvivan.module_home.activity

/**
 * Callback for hiding the load view after an enhancement is kept, when nothing further is needed.
 */
object IncreaseSaveDone : () -> Unit {

    /**
     * Empty on purpose; one shared instance serves every call site.
     */
    override fun invoke() {
    }
}

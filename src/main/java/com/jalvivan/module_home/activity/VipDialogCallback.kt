package com.jalvivan.module_home.activity

/**
 * Callback of the VIP dialog shown for an enhancement, which needs nothing done afterwards.
 */
object VipDialogCallback : () -> Unit {

    /**
     * Empty on purpose; one shared instance serves every call site.
     */
    override fun invoke() {
    }
}

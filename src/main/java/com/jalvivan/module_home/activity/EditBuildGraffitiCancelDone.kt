package com.jalvivan.module_home.activity

/**
 * Callback for hiding the load view after a graffiti cancel, when nothing further is needed.
 */
object EditBuildGraffitiCancelDone : () -> Unit {

    /**
     * Empty on purpose; one shared instance serves every call site.
     */
    override fun invoke() {
    }
}

package com.jalvivan.module_home.activity

/**
 * Callback for hiding the load view once the graffiti view is shown, when nothing further is needed.
 */
object EditBuildGraffitiShowDone : () -> Unit {

    /**
     * Empty on purpose; one shared instance serves every call site.
     */
    override fun invoke() {
    }
}

package com.jalvivan.module_home.activity

/**
 * Callback for hiding the load view after a crop save, when nothing further is needed.
 */
object CropSavedNoOp : () -> Unit {

    /**
     * Empty on purpose; one shared instance serves every call site.
     */
    override fun invoke() {
    }
}

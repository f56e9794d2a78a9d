package com.jalvivan.module_home.activity

/**
 * Callback for hiding the load view once the deform view is removed, when nothing further is needed.
 */
object DeformRemovedNoOp : () -> Unit {

    /**
     * Empty on purpose; one shared instance serves every call site.
     */
    override fun invoke() {
    }
}

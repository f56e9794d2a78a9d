/*
 * Empty callback given to hideFunctionLoad when nothing should follow the deform save.
 */
package com.jalvivan.module_home.activity

object DeformSavedNoOp: () -> Unit {

    override fun invoke() {

    }
}

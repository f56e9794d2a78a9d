/*
 * Empty callback, passed to showFunctionLoad where no follow-up step is needed.
 */
package com.jalvivan.module_home.activity

internal object FacePlasticityNoOp : () -> Unit {
    override fun invoke() {
        // No-op
    }
}

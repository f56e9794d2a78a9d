package com.jalvivan.module_home.activity

private fun facePlasticityNoOp() {
    // No-op
}

/**
 * Empty callback, for callers that must pass an action but need nothing done.
 */
internal object FacePlasticityNoOp : () -> Unit {
    override fun invoke() = facePlasticityNoOp()
}

/*
 * After confirm, hides the loading overlay with a callback that drops the temporary entry.
 */
package com.jalvivan.module_home.activity

internal class FacePlasticityHideLoadThenRemove(val outer: FacePlasticityConfirm) : () -> Unit {
    override fun invoke() = outer.build.activity.hideFunctionLoad(FacePlasticityRemoveTemporaryKey(this))
}

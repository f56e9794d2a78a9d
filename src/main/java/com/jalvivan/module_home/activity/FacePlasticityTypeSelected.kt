/*
 * Records the chosen task type in the shared nowType ref, then shows the loading overlay with a
 * no-op callback and resizes the foot animation area.
 */
package com.jalvivan.module_home.activity

import kotlin.jvm.internal.Ref

internal class FacePlasticityTypeSelected(
    private val build: PictureEditActivity.EditBuild,
    private val nowType: Ref.IntRef
) : (Int, Float) -> Unit {
    override fun invoke(type: Int, strength: Float) {
        nowType.element = type
        build.activity.showFunctionLoad(FacePlasticityNoOp)
        build.activity.resizeFootAnimHeight()
    }
}

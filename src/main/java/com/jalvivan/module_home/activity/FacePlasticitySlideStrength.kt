/*
 * Strength callback: for the two-way types it forwards the tab's slide strength to
 * FacePlasticitySlideChanged, and for every other type it forwards the position it was given.
 */
package com.jalvivan.module_home.activity

import kotlin.jvm.internal.Ref

internal class FacePlasticitySlideStrength(
    private val build: PictureEditActivity.EditBuild,
    private val nowType: Ref.IntRef,
    private val action: FacePlasticitySlideChanged
) : (Int, Float) -> Unit {
    override fun invoke(index: Int, position: Float) {
        val slideValue = build.editBeautifulView.tab.getSlideStrength(true)
        // Two-way types take the slide strength instead of the position
        when (nowType.element) {
            // Type 6 is not in this list, so it forwards the position.
            4, 5,
            9, 10, 11, 12 -> action.invoke(slideValue)
            else -> action.invoke(position)
        }
    }
}

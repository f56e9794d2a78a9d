/*
 * Handles a failed slide: marks the tab's slide as failed, stores the given function index in the
 * shared ref, then reruns FacePlasticitySlideChanged at position 0.5.
 */
package com.jalvivan.module_home.activity

import kotlin.jvm.internal.Ref

internal class FacePlasticityFailSlide(
    private val build: PictureEditActivity.EditBuild,
    private val nowfunIndex: Ref.IntRef,
    private val action: FacePlasticitySlideChanged
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        build.editBeautifulView.tab.failSlide()
        nowfunIndex.element = index
        action.invoke(0.5f)
    }
}

/*
 * Reacts to a slider change by resetting the slide view and rerunning the effect for the current
 * index.
 */
package com.jalvivan.module_home.activity

import kotlin.jvm.internal.Ref

class BeautySlideChanged(
    private val build: PictureEditActivity.EditBuild,
    private val loadFun: (nowIndex: Int, scale: Float) -> Unit,
    private val nowIndex: Ref.IntRef
) : (Int, Float) -> Unit {
    override fun invoke(type: Int, scale: Float) {
        build.editBeautyView.tab.resetSlide()
        // Both callback arguments are ignored, and the scale is read after resetSlide, so it is
        // the reset value.
        loadFun(nowIndex.element, build.editBeautyView.tab.getSlideView().getScale())
    }
}

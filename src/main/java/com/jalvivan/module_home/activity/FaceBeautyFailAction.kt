/*
 * Recovers from a failed beauty step: it marks the tab slider as failed, calls loadFun again for
 * the same index with 0.5f, then resets the slider.
 */
package com.jalvivan.module_home.activity

class FaceBeautyFailAction(  private val build: PictureEditActivity.EditBuild,
    private val loadFun:(Int,Float)-> Unit,  private val index: Int):()->Unit{
    override fun invoke() {
        build.editBeautyView.tab.failSlide()
        loadFun(index, 0.5f)
        build.editBeautyView.tab.resetSlide()
    }
}

package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeGone

/** 模糊 隐藏加载层 */
val EditBuildFuzzyHideLoad: PictureEditActivity.() -> Unit = {

    binding.flLoad.makeGone()
}

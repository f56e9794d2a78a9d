package com.jalvivan.module_home.activity

import com.jalvivan.libbasecoreui.utils.makeInVisible
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.utils.picEdit.BitmapGraffiti

/** 涂鸦 展示 */
val EditBuildGraffitiShow: PictureEditActivity.(BitmapGraffiti) -> Unit = { graffiti ->
    binding.flSurfaceView.makeVisible()
    graffiti.showToLayout(binding.flSurfaceView)
    binding.ivCover.makeInVisible()
    hideFunctionLoad(EditBuildGraffitiShowDone)
}

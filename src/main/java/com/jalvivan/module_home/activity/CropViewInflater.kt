/*
 * Creates a new ViewEditCropBinding from the edit activity's LayoutInflater on each call, with no
 * parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditCropBinding

class CropViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditCropBinding {
    override fun invoke(): ViewEditCropBinding {
        return ViewEditCropBinding.inflate(LayoutInflater.from(build.activity))
    }
}

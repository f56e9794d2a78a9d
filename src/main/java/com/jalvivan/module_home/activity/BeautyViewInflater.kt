/*
 * Creates a new ViewEditBeautyBinding from the edit activity's LayoutInflater on each call, with
 * no parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditBeautyBinding

class BeautyViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditBeautyBinding {
    override fun invoke(): ViewEditBeautyBinding {
        return ViewEditBeautyBinding.inflate(LayoutInflater.from(build.activity))
    }
}

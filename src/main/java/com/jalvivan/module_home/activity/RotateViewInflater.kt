/*
 * Creates a new ViewEditRotateBinding from the edit activity's LayoutInflater on each call, with
 * no parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditRotateBinding

class RotateViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditRotateBinding {
    override fun invoke(): ViewEditRotateBinding {
        return ViewEditRotateBinding.inflate(LayoutInflater.from(build.activity))
    }
}

/*
 * Creates a new ViewEditTextBinding from the edit activity's LayoutInflater on each call, with no
 * parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditTextBinding

class TextViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditTextBinding {
    override fun invoke(): ViewEditTextBinding {
        return ViewEditTextBinding.inflate(LayoutInflater.from(build.activity))
    }
}

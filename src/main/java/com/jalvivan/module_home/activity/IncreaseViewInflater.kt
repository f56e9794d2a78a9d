/*
 * Creates a new ViewEditIncreaseBinding from the edit activity's LayoutInflater on each call, with
 * no parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditIncreaseBinding

class IncreaseViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditIncreaseBinding {
    override fun invoke(): ViewEditIncreaseBinding {
        return ViewEditIncreaseBinding.inflate(LayoutInflater.from(build.activity))
    }
}

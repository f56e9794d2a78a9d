/*
 * Creates a new ViewEditFilterBinding from the edit activity's LayoutInflater on each call, with
 * no parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditFilterBinding

class FilterViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditFilterBinding {
    override fun invoke(): ViewEditFilterBinding {
        return ViewEditFilterBinding.inflate(LayoutInflater.from(build.activity))
    }
}

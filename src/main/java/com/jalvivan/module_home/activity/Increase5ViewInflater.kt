/*
 * Creates a new ViewEditIncreaseIndex5Binding from the edit activity's LayoutInflater on each
 * call, with no parent view attached to it.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditIncreaseIndex5Binding

class Increase5ViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditIncreaseIndex5Binding {
    override fun invoke(): ViewEditIncreaseIndex5Binding {
        return ViewEditIncreaseIndex5Binding.inflate(LayoutInflater.from(build.activity))
    }
}

/*
 * Creates a new ViewEditIncreaseIndex3Binding from the edit activity's LayoutInflater on each
 * call, with no parent view attached to it.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditIncreaseIndex3Binding

class Increase3ViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditIncreaseIndex3Binding {
    override fun invoke(): ViewEditIncreaseIndex3Binding {
        return ViewEditIncreaseIndex3Binding.inflate(LayoutInflater.from(build.activity))
    }
}

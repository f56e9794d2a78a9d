/*
 * Creates a new ViewEditIncreaseIndex6Binding from the edit activity's LayoutInflater on each
 * call, with no parent view attached to it.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditIncreaseIndex6Binding

class Increase6ViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditIncreaseIndex6Binding {
    override fun invoke(): ViewEditIncreaseIndex6Binding {
        return ViewEditIncreaseIndex6Binding.inflate(LayoutInflater.from(build.activity))
    }
}

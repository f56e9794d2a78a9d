/*
 * Creates a new ViewEditHomeBinding from the edit activity's LayoutInflater on each call, with no
 * parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditHomeBinding

class HomeViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditHomeBinding {
    override fun invoke(): ViewEditHomeBinding {
        return ViewEditHomeBinding.inflate(LayoutInflater.from(build.activity))
    }
}

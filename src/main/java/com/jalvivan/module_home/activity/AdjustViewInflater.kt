/*
 * Creates a new ViewEditAdjustBinding from the edit activity's LayoutInflater on each call, with
 * no parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditAdjustBinding

class AdjustViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditAdjustBinding {

    override fun invoke(): ViewEditAdjustBinding {
        return ViewEditAdjustBinding.inflate(LayoutInflater.from(build.activity))
    }
}

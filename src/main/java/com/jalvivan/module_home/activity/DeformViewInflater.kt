/*
 * Creates a new ViewEditDeformBinding from the edit activity's LayoutInflater on each call, with
 * no parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditDeformBinding

class DeformViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditDeformBinding {
    override fun invoke(): ViewEditDeformBinding {
        return ViewEditDeformBinding.inflate(LayoutInflater.from(build.activity))
    }
}

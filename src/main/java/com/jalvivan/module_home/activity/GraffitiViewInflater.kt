/*
 * Creates a new ViewEditGraffitiBinding from the edit activity's LayoutInflater on each call, with
 * no parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditGraffitiBinding

class GraffitiViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditGraffitiBinding {
    override fun invoke(): ViewEditGraffitiBinding {
        return ViewEditGraffitiBinding.inflate(LayoutInflater.from(build.activity))
    }
}

/*
 * Creates a new ViewEditFuzzyBinding from the edit activity's LayoutInflater on each call, with no
 * parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditFuzzyBinding

class FuzzyViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditFuzzyBinding {
    override fun invoke(): ViewEditFuzzyBinding {
        return ViewEditFuzzyBinding.inflate(LayoutInflater.from(build.activity))
    }
}

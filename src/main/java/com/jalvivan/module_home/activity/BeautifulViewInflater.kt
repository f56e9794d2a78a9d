/*
 * Creates a new ViewEditBeautifulBinding from the edit activity's LayoutInflater on each call,
 * with no parent view attached.
 */
package com.jalvivan.module_home.activity

import android.view.LayoutInflater
import com.jalvivan.pictureEdit.databinding.ViewEditBeautifulBinding

class BeautifulViewInflater(
    private val build: PictureEditActivity.EditBuild
) : () -> ViewEditBeautifulBinding {
    override fun invoke(): ViewEditBeautifulBinding {
        return ViewEditBeautifulBinding.inflate(LayoutInflater.from(build.activity))
    }
}

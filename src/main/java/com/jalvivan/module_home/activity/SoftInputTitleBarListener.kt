/*
 * Shows or hides the text editor's title bar as KeyboardUtils reports soft-keyboard height
 * changes.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.KeyboardUtils
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeVisible

class SoftInputTitleBarListener(private val build: PictureEditActivity.EditBuild) : KeyboardUtils.OnSoftInputChangedListener {

    override fun onSoftInputChanged(height: Int) {
        // Hide the title bar while the soft keyboard is open
        if (height > 10) {
            build.editTextView.titleBar.makeGone()
        } else {
            // Any height of 10 or less, such as 0 when the keyboard closes, brings the bar back.
            build.editTextView.titleBar.makeVisible()
        }
    }
}

/*
 * Click listener that forwards each click to BitmapDeform.redo, ignoring the clicked view.
 */
package com.jalvivan.module_home.activity

import android.view.View
import com.jalvivan.module_home.utils.picEdit.BitmapDeform

class RedoDeformClick(
        private val deform: BitmapDeform
) : View.OnClickListener {
    override fun onClick(v: View) {
        deform.redo()

    }

}

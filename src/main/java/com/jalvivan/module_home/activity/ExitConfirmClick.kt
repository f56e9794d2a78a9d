/*
 * Asks the user to confirm leaving without saving edits; confirming finishes the activity, and
 * cancelling runs no action.
 */
package com.jalvivan.module_home.activity

import android.view.View
import com.jalvivan.libbasecoreui.dialog.DialogMsg

class ExitConfirmClick(private val activity: PictureEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        DialogMsg.show(
            "退出将不保存编辑效果?",
            "取消",
            "退出",
            {},
            onConfirm = { activity.finish() }
        )
    }
}

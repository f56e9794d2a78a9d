/*
 * Shows the same leave-without-saving dialog as the plain exit click, but a confirmed exit also
 * reports a return_edit event.
 */
package com.jalvivan.module_home.activity

import android.view.View
import com.jalvivan.libbasecoreui.dialog.DialogMsg
import com.jalvivan.libbasecoreui.utils.StatisticsUtil

class ExitConfirmKeyClick(private val activity: PictureEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        DialogMsg.show(
            "退出将不保存编辑效果?",
            "取消",
            "退出",
            {},
            {
                // The event is reported before finish is called.
                StatisticsUtil.onActionReport(activity, "return_edit")
                activity.finish()
            }
        )
    }
}

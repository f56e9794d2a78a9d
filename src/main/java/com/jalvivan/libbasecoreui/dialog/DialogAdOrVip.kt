/*
 * Lets the user choose between an ad flow and a VIP flow. show first reads the KEY_FUNCTION_CODE
 * flag through MmkvUtils; if it is false or unset, onVipResult runs at once and no dialog appears.
 * Otherwise a DialogX CustomDialog is built from dialog_vip_res_tip, and each of its buttons
 * dismisses it before acting.
 */
package com.jalvivan.libbasecoreui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.constants.KEY_FUNCTION_CODE
import com.jalvivan.libbasecoreui.databinding.DialogVipResTipBinding
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

object DialogAdOrVip {

    /**
     * @param onAdResult 显示广告流程
     * @param onVipResult 进入VIP流程
     */
    fun show(onAdResult: () -> Unit, onVipResult: () -> Unit) {
        if (!MmkvUtils.get(KEY_FUNCTION_CODE, false)) {
            onVipResult.invoke()
            return
        }
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_vip_res_tip) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val customView = dialog.customView
                val binding = DialogVipResTipBinding.bind(customView)
                // The cancel button starts the ad flow, and this click is reported as an "ad"
                // action for the top activity.
                binding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                    onAdResult.invoke()
                    StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "ad")
                }
                binding.tvConfirm.setOnClickListener {//前往开通
                    dialog.dismiss()
                    onVipResult.invoke()
                }
                // Close also reports "ad" but runs no callback, so neither flow starts.
                binding.ivClose.setOnClickListener {//关闭
                    dialog.dismiss()
                    StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "ad")
                }
            }
        })
            .setCancelable(true)//返回键是否能关闭窗口
            .setMaskColor(ContextCompat.getColor(CustomDialog.getContext(), R.color.black30))//设置蒙层颜色
            .setEnterAnimDuration(100)
            .setExitAnimDuration(100)
            .show()
    }
}

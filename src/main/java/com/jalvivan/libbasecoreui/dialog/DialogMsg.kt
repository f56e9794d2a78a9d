/*
 * Shows a modal message box with custom button labels, using a DialogX CustomDialog built from
 * dialog_common. Each button dismisses the dialog before it runs its own optional callback. The
 * lifecycle callback forwards every dismissal to onDismiss, so a button click triggers both its
 * handler and onDismiss.
 */
package com.jalvivan.libbasecoreui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.databinding.DialogCommonBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

object DialogMsg {
    /**
     * @param message 提示信息
     * @param cancel 取消操作提示
     * @param confirm 确认操作提示
     * @param onCancel 取消回调函数
     * @param onConfirm 确认回调函数
     * @param onDismiss 关闭回调函数
     */
    fun show(
        message: String,
        cancel: String = "取消",
        confirm: String = "确定",
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // The binding is created inside onBind from the dialog's own custom view, so the labels
        // and listeners are set whenever DialogX binds the layout.
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_common) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val customView = dialog.customView
                val binding = DialogCommonBinding.bind(customView)
                binding.tvInfo.text = message;
                // With the default labels the buttons read "取消" and "确定".
                binding.tvCancel.text = cancel
                binding.tvConfirm.text = confirm
                binding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                    onCancel?.invoke()
                }
                binding.tvConfirm.setOnClickListener {
                    dialog.dismiss()
                    onConfirm?.invoke()
                }
            }
        })
            .setCancelable(false)//返回键是否能关闭窗口
            .setMaskColor(ContextCompat.getColor(CustomDialog.getContext(), R.color.black30))//设置蒙层颜色
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {//窗口事件回调
                // Only the default behaviour runs here, and callers get no show hook.
                override fun onShow(dialog: CustomDialog) {
                    super.onShow(dialog)
                }

                // onDismiss runs after any dismissal, including the ones started by both buttons.
                override fun onDismiss(dialog: CustomDialog) {
                    super.onDismiss(dialog)
                    onDismiss?.invoke()
                }
            })
            .setEnterAnimDuration(100)
            .setExitAnimDuration(100)
            .show()
    }
}

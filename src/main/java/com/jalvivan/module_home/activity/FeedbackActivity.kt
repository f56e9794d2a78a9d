/*
 * Lets the user send feedback text plus a phone contact. The submit click checks both fields,
 * shows a wait dialog and asks the model to submit. The result comes back through one of two
 * callbacks: success shows a tip and closes the screen, while an error toasts the message and
 * removes the wait dialog.
 */
package com.jalvivan.module_home.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.cysion.other._setOnClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityFeedbackBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

class FeedbackActivity : CommonActivity<ActivityFeedbackBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initStateBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.gray_f8)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    override fun initView() {
        binding.btnSubmit._setOnClickListener {
            // Both fields must be non-empty, and nothing is sent when either is blank; text made
            // only of spaces still passes this check.
            if (binding.etContext.text.isEmpty() || binding.etPhone.text.isEmpty()) {
                ToastUtils.showLong("请输入要反馈的内容及联系方式!")
                return@_setOnClickListener
            }
            WaitDialog.show("")
            mModel.requestSubmitFeedback(binding.etContext.text.toString(), binding.etPhone.text.toString())
        }
    }

    override fun onFeedbackSuccess() {
        TipDialog.show(this, "反馈成功", WaitDialog.TYPE.SUCCESS)
        // The 600 ms delay keeps the success tip visible before the screen closes.
        handler.postDelayed({
            finish()
        }, 600)
    }

    override fun onRequestError(msg: String?) {
        ToastUtils.showLong(msg)
        WaitDialog.dismiss()
    }
}

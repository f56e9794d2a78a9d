/*
 * Drives a phone-based password reset screen: the user asks for an SMS code, then submits phone,
 * code and new password. Input is checked locally before any request goes out through mModel, and
 * results come back through the overridden success and error callbacks. A successful reset
 * triggers a user-info request, and only that second success broadcasts the phone over EventBus
 * and closes the screen. Sending a code starts a countdown that locks the code button until it
 * completes, and its subscription is kept so onDestroy can dispose it.
 */
package com.jalvivan.module_home.activity

import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.lib_net.observer.CommonObserver
import com.jalvivan.libbasecoreui.utils.AppUtil
import com.jalvivan.libbasecoreui.utils.TimerUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityPwdBinding
import com.wellemex.libdatarepository.bean.UserInfoBean
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * 描述：找回、重置密码
 */
class PwdSetActivity : CommonActivity<ActivityPwdBinding>() {
    /**
     * Subscription of the running code countdown; it stays null until the first code is sent.
     */
    private var disposable: Disposable? = null
    override fun initView() {
        binding.setView(this)
        binding.ivBack.setOnClickListener { finish() }
        //适配状态栏增加高度
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    //根据规则重置密码
    fun onClickOfResetPW() {
        // trim with it <= ' ' strips leading and trailing spaces and control characters, not only
        // spaces.
        val phone: String = binding.etPhone.text.toString().trim { it <= ' ' }
        val code: String = binding.etCode.text.toString().trim { it <= ' ' }
        val password: String = binding.etPassword.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        //判断是否是正常手机号码
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        //判断验证码是否为空
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码")
            return
        }
        // The check is strict less-than, so 5 characters are rejected and 6 pass.
        if (password.length < 6) {
            ToastUtils.showShort("密码必须大于6位")
            return
        }
        // The loader stays up until onResetPasswordSuccess or onRequestError hides it.
        AppUtil.showLoadDialog(this, "")
        //调用接口
        mModel.requestResetPassword(phone, password, code)
    }

    //发送验证码
    fun onClickOfSendSMS() {
        val phone: String = binding.etPhone.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }

        //获取验证码
        mModel.requestSendCode(phone)
    }

    override fun onResetPasswordSuccess() {
        // The screen is not closed here; closing waits for the user-info result.
        mModel.requestUserInfo()
        AppUtil.hideLoad(this)
    }

    override fun onUserInfoSuccess(userInfo: UserInfoBean) {
        ToastUtils.showShort("操作完成,请登录");
        // The phone is read again from the input, so subscribers receive what was typed rather
        // than anything taken from userInfo.
        val phone: String = binding.etPhone.text.toString().trim { it <= ' ' }
        EventBus.getDefault().post(
            EventEntity(
                EventBusConstants.RESET_PASSWORD_SUCCESS,
                phone
            )
        )
        finish()
    }

    override fun onSendCodeSuccess() {
        startCountDownTime()
    }

    override fun onRequestError(error: String?) {
        // Both the reset and the code requests share this handler, so it hides the loader even
        // when only a code request failed.
        ToastUtils.showLong(error)
        AppUtil.hideLoad(this)
    }


    private fun startCountDownTime() {
        // The button is disabled on subscribe and shows each emitted value as its text. On
        // completion it is re-enabled and gets its original label back.
        TimerUtils.countdown(60).subscribe(object : CommonObserver<Int>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposable = d
                binding.tvVerifyCode.isEnabled = false
                binding.tvVerifyCode
                    .setBackgroundResource(R.drawable.shape_button_nomal)
            }

            override fun onNext(integer: Int) {
                super.onNext(integer)

                binding.tvVerifyCode.setText(integer.toString())
            }

            override fun onComplete() {
                super.onComplete()

                binding.tvVerifyCode.isEnabled = true
                binding.tvVerifyCode
                    .setBackgroundResource(R.drawable.shape_button_action)
                binding.tvVerifyCode.setText("获取")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the countdown keeps it from writing to this screen's views after it closes.
        disposable?.dispose()
    }
}

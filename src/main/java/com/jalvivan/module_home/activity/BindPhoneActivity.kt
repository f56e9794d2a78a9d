/*
 * Lets a user bind a phone number by entering it with an SMS code. Input is checked locally before
 * any mModel request, and the model answers through the overridden callbacks. The success path
 * runs in order: onBindPhoneSuccess requests user info, then onUserInfoSuccess stores it, posts
 * LOGIN_SUCCESS and UPDATE_USER_INFO, and closes the screen. A confirmed send starts a 60-step
 * countdown that locks the send button, and its Disposable is kept so onDestroy can stop it.
 */
package com.jalvivan.module_home.activity

import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.lib_net.observer.CommonObserver
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.TimerUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityBindPhoneBinding
import com.wellemex.libdatarepository.bean.UserInfoBean
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class BindPhoneActivity : CommonActivity<ActivityBindPhoneBinding>() {
    /**
     * Set in the countdown's onSubscribe; null until a code has been sent, then holds the latest
     * countdown subscription.
     */
    private var disposable: Disposable? = null

    override fun initView() {
        // Hands this activity to the layout's data-binding variable, through which the layout can
        // reach onClickOfBindPhone and onClickOfSendSMS.
        binding.view = this
        binding.ivBack.setOnClickListener { finish() }

        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // The transparent status bar with fitsSystemWindows(false) lets content draw under the
        // bar, so the root is padded down by the bar's height.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    /**
     * 绑定手机号
     */
    fun onClickOfBindPhone() {
        // Both fields are trimmed, so input made only of spaces counts as empty and fails the
        // first check.
        val phone = binding.etPhone.text.toString().trim()
        val verifyCode = binding.etCode.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        // 判断手机号是否有效
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }

        // 判断验证码是否有效
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        mModel.requestBindPhone(phone, verifyCode)
    }

    /**
     * 发送验证码
     */
    fun onClickOfSendSMS() {
        val phone = binding.etPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号")
            return
        }

        // 判断手机号是否有效
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }


        // The code field is not read here; a send request goes out only for a phone that passes
        // the same two checks as binding.
        mModel.requestSendCode(phone)
    }

    /**
     * The countdown starts only once the model confirms the send, so a failed send leaves the
     * button usable.
     */
    override fun onSendCodeSuccess() {
        startCountDownTime()
    }

    override fun onUserInfoSuccess(userInfo: UserInfoBean) {
        // User info is set in memory and saved locally before either event is posted, so it is in
        // place before any subscriber receives them.
        UserInfoUtils.getInstance().userInfo = userInfo
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfo)
        EventBus.getDefault().post(EventEntity(EventBusConstants.LOGIN_SUCCESS))
        EventBus.getDefault().post(EventEntity(EventBusConstants.UPDATE_USER_INFO))
        finish()
    }

    /**
     * Binding alone does not close the screen; fresh user info is fetched first, and its callback
     * finishes.
     */
    override fun onBindPhoneSuccess() {
        mModel.requestUserInfo()
    }

    /**
     * 倒计时
     */
    private fun startCountDownTime() {
        // Each value emitted by countdown(60) becomes the button text; on completion the button is
        // re-enabled and its text reset to 获取 ("get").
        TimerUtils.countdown(60).subscribe(object : CommonObserver<Int>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposable = d
                // Disabling the button on subscribe blocks a second send request while the
                // countdown runs.
                binding.tvVerifyCode.isEnabled = false
                binding.tvVerifyCode.setBackgroundResource(R.drawable.shape_button_nomal)
            }

            override fun onNext(integer: Int) {
                super.onNext(integer)
                binding.tvVerifyCode.text = integer.toString()
            }

            override fun onComplete() {
                super.onComplete()
                binding.tvVerifyCode.isEnabled = true
                binding.tvVerifyCode.setBackgroundResource(R.drawable.shape_button_action)
                binding.tvVerifyCode.text = "获取"
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the countdown keeps it from writing to this screen's views after it closes.
        disposable?.dispose()
    }
}

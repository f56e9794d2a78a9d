/*
 * Runs the registration screen: the user must accept the privacy terms and enter a phone and
 * password, and then registration is requested through mModel. The agreement state is stored in
 * MMKV so it carries over between visits, and the clickable text opens the privacy and
 * user-agreement pages. After registration succeeds, user info is requested. Its success stores
 * the password and user info locally and, half a second later, closes the wait dialog, posts the
 * register and login events and finishes. A request error shows a toast and dismisses the wait
 * dialog.
 */
package com.jalvivan.module_home.activity

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityRegisterBinding
import com.jalvivan.module_home.utils.Constants
import com.kongzue.dialogx.dialogs.WaitDialog
import com.wellemex.libdatarepository.bean.UserInfoBean
import org.greenrobot.eventbus.EventBus

class RegisterActivity : CommonActivity<ActivityRegisterBinding>() {

    // 隐私协议同意状态
    private var privacyStatus: Boolean = false

    override fun initView() {
        // 绑定点击事件
        binding.setView(this)
        // 返回按钮点击事件
        binding.ivBack.setOnClickListener { finish() }
        // 状态栏适配
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // 设置点击协议的点击不显示高亮色块
        binding.tvPrivacyPolicy.highlightColor = Color.TRANSPARENT
        // 设置隐私协议说明和隐私政策与用户协议跳转也页面
        SpanUtils.with(binding.tvPrivacyPolicy).apply {
            // SpanUtils builds the text in append order, and each setClickSpan applies to the
            // segment appended just before it.
            append("登录注册即说明您已同意")
                .setForegroundColor(ContextCompat.getColor(this@RegisterActivity, R.color.font_third))
            append("《隐私政策》").setClickSpan(Color.BLACK, false) {
                PrivacyWebActivity.start(this@RegisterActivity, PrivacyConstantsUtils.ProtocolType.PRIVACY)
            }
            append("和")
            append("《用户协议》").setClickSpan(Color.BLACK, false) {
                PrivacyWebActivity.start(this@RegisterActivity, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL)
            }
        }.create()

        // 获取用户协议同意状态
        privacyStatus = MmkvUtils.get(Constants.KEY_APPLY_PRIVACY, false)
        // The icon mirrors the stored agreement, which defaults to false when nothing was ever
        // saved.
        if (privacyStatus) {
            binding.ivPrivacyPolicyState.setImageResource(R.drawable.ic_login_action)
        } else {
            binding.ivPrivacyPolicyState.setImageResource(R.drawable.ic_login_normal)
        }
        StatisticsUtil.onActionReport(this, "register_page")
    }

    // 点击隐私协议同意按钮切换状态
    fun onTogglePrivacyAgreementStatus() {
        // Every tap saves the new state at once, so it also applies on the next visit.
        privacyStatus = !privacyStatus
        if (privacyStatus) {
            binding.ivPrivacyPolicyState.setImageResource(R.drawable.ic_login_action)
        } else {
            binding.ivPrivacyPolicyState.setImageResource(R.drawable.ic_login_normal)
        }
        // 保存用户点击同意后的状态
        MmkvUtils.save(Constants.KEY_APPLY_PRIVACY, privacyStatus)
    }

    // 注册具体逻辑，根据规则获取手机号码和密码
    fun onClickOfRegister() {
        // 判断是否同意隐私权限，否则提示
        if (!privacyStatus) {
            // Agreement is checked before any input, so an empty form still gets the agreement
            // prompt first.
            ToastUtils.showShort("请先阅读并同意相关协议")
            return
        }
        // 获取手机号码和密码，并去除空格
        val phone: String = binding.etPhone.text.toString().trim { it <= ' ' }
        val password: String = binding.etPassword.text.toString().trim { it <= ' ' }
        // Beyond emptiness, the phone is only checked for starting with 1 and having exactly 11
        // characters; a 10-character input falls to the else branch.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        // 判断手机号码是否正确
        if (phone.startsWith("1") && phone.length == 11) {
            // 判断密码是否为空
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort("请输入密码")
                return
            }
            // 判断密码是否过短
            if (password.length < 6) {
                // 6 characters are accepted and 5 are rejected.
                ToastUtils.showShort("请输入至少6位数的密码")
                return
            }
            // 显示加载动画
            WaitDialog.show("").setMaskColor(Color.parseColor("#4DFFFFFF"))
            // 延迟1秒后调用注册接口
            binding.root.postDelayed(Runnable {
                // Runs one second after the wait dialog appears. The dialog stays until the error
                // callback or the delayed step in onUserInfoSuccess dismisses it.
                mModel.requestRegister(phone, password)
            }, 1000)
        } else {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
    }

    // 点击返回按钮的事件
    fun onClickOfBack() {
        finish()
    }

    // 注册成功回调
    override fun onRegisterSuccess() {
        // 统计注册按钮
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "button_register")
        // 统计注册设置
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "setting_register")
        // 请求用户信息
        mModel.requestUserInfo()
    }

    // 错误回调
    override fun onRequestError(error: String?) {
        // Dismisses the wait dialog opened in onClickOfRegister, whichever request failed.
        ToastUtils.showLong(error)
        WaitDialog.dismiss()
    }

    // 获取用户信息成功回调
    override fun onUserInfoSuccess(userInfo: UserInfoBean) {
        // 获取密码，并去除空格
        val password: String = binding.etPassword.text.toString().trim { it <= ' ' }
        // 保存用户密码到本地
        MmkvUtils.save("user_pwd", password)
        // 保存用户信息到本地
        UserInfoUtils.getInstance().userInfo = userInfo
        // Sets the in-memory user and also persists it locally.
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfo)
        // 延迟0.5秒后发出注册和登录成功事件并关闭当前页面
        binding.root.postDelayed(Runnable {
            // After the 500 ms delay the dialog closes and REGISTER_SUCCESS is posted before
            // LOGIN_SUCCESS. The screen finishes last.
            WaitDialog.dismiss()
            EventBus.getDefault().post(EventEntity(EventBusConstants.REGISTER_SUCCESS))
            EventBus.getDefault().post(EventEntity(EventBusConstants.LOGIN_SUCCESS))
            finish()
        }, 500)
    }
}

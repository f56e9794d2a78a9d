/*
 * Shows a phone-and-password login screen with WeChat sign-in, and every action is gated by a
 * privacy-agreement flag that the checkbox toggles. A phone login is checked on the device, then
 * sent to mModel after a one-second delay while a wait dialog is shown. A WeChat login is sent to
 * mModel with the user id, name and icon that ShareSDK returns. When the login succeeds, the user
 * info is requested, stored and announced over EventBus, and then the screen closes. The activity
 * also listens for register and password-reset events from the screens it opens.
 */
package com.jalvivan.module_home.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.CommonUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityLoginBinding
import com.jalvivan.module_home.utils.Constants
import com.kongzue.dialogx.dialogs.WaitDialog
import com.mob.MobSDK
import com.wellemex.libdatarepository.bean.UserInfoBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : CommonActivity<ActivityLoginBinding>() {
    /**
     * Starts false every time the activity is created, and only onTogglePrivacyAgreementStatus
     * changes it.
     */
    private var privacyStatus = false
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        binding.setView(this)
        binding.ivBack.setOnClickListener { finish() }
        // Pads the top by the status bar height so the content starts below the status bar.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // A transparent highlight stops a tapped click span from painting a coloured background.
        binding.tvPrivacyPolicy.highlightColor = Color.TRANSPARENT
        // Builds the agreement sentence with two black click spans, and each one opens
        // PrivacyWebActivity with a different ProtocolType.
        SpanUtils.with(binding.tvPrivacyPolicy)
            .append("首次登录会自动创建新账号，且代表你已阅读并同意")
            .setForegroundColor(ContextCompat.getColor(this,R.color.font_third))
            .append("《隐私政策》")
            .setClickSpan(Color.BLACK, false) {
                PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.PRIVACY)
            }
            .append("和")
            .append("《用户协议》")
            .setClickSpan(Color.BLACK, false) {
                PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL)
            }.create()
        StatisticsUtil.onActionReport(this, "login_page")
    }

    /**
     * 点击注册
     */
    fun onClickOfRegister() {
        if (!privacyStatus) {
            ToastUtils.showShort("请先阅读并同意相关协议")
            return
        } else {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    /**
     * 点击登录
     */
    fun onClickOfLogin() {
        if (!privacyStatus) {
            ToastUtils.showShort("请先阅读并同意相关协议")
            return
        } else {
            val phone = binding.etPhone.text.toString().trim()
            val pwd = binding.etPassword.text.toString().trim()
            // A phone number that is empty or fails RegexUtils.isMobileSimple gets the same
            // prompt.
            if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入手机号")
                return
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort("请输入密码")
                return
            } else if (pwd.length < 6) {
                ToastUtils.showShort("账号与密码不匹配,请重试")
                return
            }
            // The wait dialog stays open until onUserInfoSuccess or onRequestError dismisses it.
            WaitDialog.show("").setMaskColor(Color.parseColor("#4DFFFFFF"))
            // The request runs 1000 ms later on the root view's handler, so the dialog shows for
            // at least one second first.
            binding.root.postDelayed({
                mModel.requestLoginOfPhoneV2(phone, pwd)
            }, 1000)
        }
    }

    /**
     * 点击忘记密码
     */
    fun onClickOfPasswordReset() {
        if (!privacyStatus) {
            ToastUtils.showShort("请先阅读并同意相关协议")
            return
        } else {
            startActivity(Intent(this, PwdSetActivity::class.java))
        }
    }

    /**
     * 点击同意隐私协议状态
     */
    fun onTogglePrivacyAgreementStatus() {
        // Each tap flips the flag, swaps the checkbox image to match, and saves the new value
        // under KEY_APPLY_PRIVACY.
        privacyStatus = !privacyStatus
        if (privacyStatus) {
            binding.ivPrivacyPolicyState.setImageResource(
                R.drawable.ic_login_action
            )
        } else {
            binding.ivPrivacyPolicyState.setImageResource(
                R.drawable.ic_login_normal
            )
        }
        MmkvUtils.save(Constants.KEY_APPLY_PRIVACY, privacyStatus)
    }

    /**
     * 点击QQ
     */
    fun onClickOfQQ() {
        // Only the agreement check runs here, and nothing else follows it.
        if (!privacyStatus) {
            ToastUtils.showShort("请先阅读并同意相关协议")
            return
        }
    }

    /**
     * 点击微信
     */
    fun onClickOfWeChat() {
        if (!privacyStatus) {
            ToastUtils.showShort("请先阅读并同意相关协议")
            return
        } else if (!CommonUtils.isWeixinAvilible(this)) {
            ToastUtils.showShort("请先安装微信客户端！")
            return
        }
        // The mask stays visible until onError, onCancel or onRequestError hides it.
        binding.hint.showMaskLoad()
        // The privacy grant is passed to MobSDK before the platform is fetched or used.
        MobSDK.submitPolicyGrantResult(true, null)
        val weChat = ShareSDK.getPlatform(Wechat.NAME)
        ShareSDK.setActivity(this)
        weChat.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                // Callbacks for any action other than fetching user info return here without
                // hiding the mask.
                if (action != Platform.ACTION_USER_INFOR) return
                val db = platform.db
                // The id, name and icon are read from the platform's db inside the callback and
                // handed to requestLoginOfWechat through post.
                post {
                    mModel.requestLoginOfWechat(db.userId, db.userName, db.userIcon)
                }
                StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "wechat_register")
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                binding.hint.hide()
            }

            override fun onCancel(platform: Platform, action: Int) {
                binding.hint.hide()
            }
        })
        // Asks ShareSDK for the WeChat user's profile, and the result arrives in the listener
        // above.
        weChat.showUser(null)
    }

    override fun hasEvent(): Boolean {
        return true
    }

    /**
     * A successful login leads straight to a user info request.
     */
    override fun onLoginSuccess() {
        mModel.requestUserInfo()
    }

    override fun onUserInfoSuccess(userInfo: UserInfoBean) {
        // Saves whatever text is in the password field under "user_pwd", which after a WeChat
        // login may be empty.
        MmkvUtils.save("user_pwd",binding.etPassword.text.toString().trim())
        UserInfoUtils.getInstance().setUserInfo(userInfo)
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfo)
        // After 1000 ms the dialog closes, LOGIN_SUCCESS and then UPDATE_USER_INFO are posted, and
        // the activity finishes.
        binding.root.postDelayed({
            WaitDialog.dismiss()
            EventBus.getDefault().post(EventEntity(EventBusConstants.LOGIN_SUCCESS))
            EventBus.getDefault().post(EventEntity(EventBusConstants.UPDATE_USER_INFO))
            this.finish()
        }, 1000)
    }

    /**
     * Shows the error and hides both the wait dialog and the mask, so this one path covers both
     * phone and WeChat logins.
     */
    override fun onRequestError(error: String?) {
        ToastUtils.showLong(error)
        WaitDialog.dismiss()
        binding.hint.hide()
    }
    /**
     * EventBus处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventBusEntity: EventEntity) {
        // A finished registration also closes this screen, and a password reset puts the phone
        // number from the event data, cast to String, into the field and clears the password.
        if (eventBusEntity.code == EventBusConstants.REGISTER_SUCCESS) {
            finish()
        } else if (eventBusEntity.code == EventBusConstants.RESET_PASSWORD_SUCCESS) {
            binding.etPhone.setText(eventBusEntity.data as String)
            binding.etPassword.setText(null)
        }
    }
}

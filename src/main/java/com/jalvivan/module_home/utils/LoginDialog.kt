/*
 * Runs a dialog that signs a user in with phone and password, registers a new phone account, or
 * signs in through WeChat, and every path waits until the privacy-agreement toggle is on. A
 * MotionLayout root animates between the login form at its start state and the register form at
 * its end state, and isLogin records which form is showing once a transition completes. Each
 * submit path checks its input, fades in a loading mask, and only passes the request to
 * CommonModel after that fade ends. The model answers through the CommonView callbacks: a login or
 * register success triggers a user-info request, and the success of that request stores the user,
 * posts a login event and dismisses the dialog, while an error hides the mask.
 */
package com.jalvivan.module_home.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.cysion.other._setOnClickListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.CommonUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.PwdSetActivity
import com.jalvivan.module_home.databinding.DialogLoginBinding
import com.jalvivan.module_home.model.CommonModel
import com.mob.MobSDK
import com.wellemex.libdatarepository.bean.UserInfoBean
import com.wellemex.libdialogfragment.BaseDialogFragment
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class LoginDialog : BaseDialogFragment<DialogLoginBinding>(), CommonModel.CommonView, MotionLayout.TransitionListener {

    /**
     * Created in onCreate with this dialog as its view, so requests can only go out after
     * onCreate; the null-safe calls skip a request if it is still null.
     */
    private var mViewModel: CommonModel? = null

    /**
     * Starts false for each new dialog instance; every submit path returns early with a toast
     * until the user toggles it on.
     */
    private var privacyStatus = false;

    /**
     * True while the MotionLayout rests in its start state (the login form) and false at the end
     * state (the register form); it decides the toggle direction and which password field gets
     * saved.
     */
    private var isLogin = true

    override fun getLayoutRes(): Int = R.layout.dialog_login


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = CommonModel(this)
    }

    override fun initView(context: Context, mRootView: View) {
        mBinding.view = this@LoginDialog
        mBinding.ivClose._setOnClickListener { dismiss() }

        //隐私政策链接
        mBinding?.tvPrivacyPolicy?.highlightColor = Color.TRANSPARENT
        // Builds the agreement sentence with two clickable spans, each opening the protocol page
        // of its own type; the transparent highlight color set above stops a tap from leaving a
        // colored background.
        SpanUtils.with(mBinding?.tvPrivacyPolicy)
            .append("首次登录会自动创建新账号，且代表你已阅读并同意")
            .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.font_third))
            .append("《隐私政策》")
            .setClickSpan(Color.BLACK, false) {
                //隐私政策
                PrivacyWebActivity.start(requireContext(), PrivacyConstantsUtils.ProtocolType.PRIVACY)
            }
            .append("和")
            .append("《用户协议》")
            .setClickSpan(Color.BLACK, false) {
                //用户协议
                PrivacyWebActivity.start(requireContext(), PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL)
            }
            .create()

        // This listener registration is what keeps isLogin in sync; a tap on empty space in the
        // root closes the soft keyboard.
        mBinding?.cosRoot?.setTransitionListener(this);
        mBinding?.cosRoot?.setOnClickListener { hideKeyboard() }
    }

    fun onClickOfWeChat() {

        if (!privacyStatus) {
            ToastUtils.showShort("请先阅读并同意相关协议")
            return
        }

        if (!CommonUtils.isWeixinAvilible(context)) {
            ToastUtils.showShort("请先安装微信客户端！")
            return
        }
        // The mask appears at once, with no fade, and covers the screen while WeChat authorization
        // runs; onError and onCancel hide it again.
        mBinding.flLoadingMask.makeVisible()
        /**
         * 上报隐私授权结果
         * @param dataCollect
         * true：同意协议
         * false：拒绝协议
         * */
        MobSDK.submitPolicyGrantResult(true, null)
        // Looks up the WeChat platform and binds ShareSDK to the current top activity for the
        // authorization screens.
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        ShareSDK.setActivity(ActivityUtils.getTopActivity())
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform,
                action: Int,
                hashMap: HashMap<String?, Any?>,
            ) {
                // Only the user-info action goes on to log in; other completed actions leave the
                // mask showing. The work is posted to the main looper so the animation and request
                // start on the UI thread.
                if (action == Platform.ACTION_USER_INFOR) {
                    val db = platform.db
                    Handler(Looper.getMainLooper()).post {
                        showRequestLoadingAnim {
                            // The platform database's user id, name and icon become the WeChat
                            // login arguments.
                            mViewModel?.requestLoginOfWechat(db.userId, db.userName, db.userIcon)
                        }
                    }
                }
            }

            override fun onError(
                platform: Platform,
                action: Int,
                throwable: Throwable,
            ) {
                mBinding.flLoadingMask.makeGone()
            }

            override fun onCancel(
                platform: Platform,
                action: Int,
            ) {
                mBinding.flLoadingMask.makeGone()
            }
        }
        // Requests the authorized user's info, which ends in onComplete with ACTION_USER_INFOR.
        platform.showUser(null)
    }

    /**
     * The direction follows isLogin: from login (start) it goes to register (end) and back again.
     * isLogin itself changes only in onTransitionCompleted.
     */
    fun onClickOfToggleState() {
        if (isLogin) {
            mBinding?.cosRoot?.transitionToEnd()
        } else {
            mBinding?.cosRoot?.transitionToStart()
        }
        hideKeyboard();
    }

    fun onClickOfRegister() {

        if (!privacyStatus) {
            ToastUtils.showShort("请先阅读并同意相关协议")
            return
        }
        val phone = mBinding.etPhoneRegister.text.toString().trim()
        val pwd = mBinding.etPasswordRegister.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号")
            return
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }

        if (pwd.isEmpty()) {
            ToastUtils.showShort("请输入密码")
            return
        }

        // The length is checked after trimming, so "12345 " trims to 5 characters and is rejected.
        if (pwd.length < 6) {
            ToastUtils.showShort("请输入至少6位数的密码")
            return
        }

        // The register request is sent only when the 300 ms fade-in finishes.
        showRequestLoadingAnim {
            mViewModel?.requestRegister(phone, pwd)
        }
    }

    fun onClickOfLogin() {

        if (!privacyStatus) {
            ToastUtils.showShort("请先阅读并同意相关协议")
            return
        }
        val phone = mBinding?.etPhone?.text.toString().trim()
        val pwd = mBinding?.etPassword?.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        if (pwd.isEmpty()) {
            ToastUtils.showShort("请输入密码")
            return
        }
        // Uses the same six-character floor as registration, but shows a mismatch message instead
        // of a length hint.
        if (pwd.length < 6) {
            ToastUtils.showShort("账号与密码不匹配,请重试")
            return
        }

        showRequestLoadingAnim {
            mViewModel?.requestLoginOfPhoneV2(phone, pwd)
        }
    }

    /**
     * Opens the password-setting screen from the host activity; nothing happens if the dialog is
     * detached.
     */
    fun onClickOfPasswordReset() {
        activity?.apply {
            startActivity(Intent(this, PwdSetActivity::class.java))
        }
    }

    /**
     * 协议按钮状态改变(是否同意了隐私协议的选中状态)
     */
    fun onTogglePrivacyAgreementStatus() {
        // Each call flips the flag, swaps the checkbox icon and saves the new value under
        // KEY_APPLY_PRIVACY.
        privacyStatus = !privacyStatus
        if (privacyStatus) {
            mBinding?.ivPrivacyPolicyState?.setImageResource(R.drawable.ic_login_action)
        } else {
            mBinding?.ivPrivacyPolicyState?.setImageResource(R.drawable.ic_login_normal)
        }
        MmkvUtils.save(Constants.KEY_APPLY_PRIVACY, privacyStatus)
    }

    override fun initData(context: Context) {


    }

    override fun onTransitionStarted(motion: MotionLayout, startId: Int, endId: Int) {

    }

    override fun onTransitionChange(
        motion: MotionLayout,
        startId: Int,
        endId: Int,
        progress: Float,
    ) {

    }

    override fun onTransitionCompleted(motion: MotionLayout, currentId: Int) {
        // Compares the resting state with the start state, so isLogin becomes false after reaching
        // the register layout and true after returning to login.
        isLogin = mBinding?.cosRoot?.currentState == mBinding?.cosRoot?.startState
    }

    override fun onTransitionTrigger(
        motion: MotionLayout,
        triggerId: Int,
        positive: Boolean,
        progress: Float,
    ) {

    }

    override fun initEvent(context: Context) {

    }

    /**
     * 获取用户信息成功后
     */
    override fun onUserInfoSuccess(userInfo: UserInfoBean) {

        //保存登录密码
        val pwdField = if (isLogin) mBinding?.etPassword else mBinding?.etPasswordRegister
        // isLogin picks the form the request came from: the login password field or the register
        // password field.
        MmkvUtils.save("user_pwd", pwdField?.text.toString().trim())
        UserInfoUtils.getInstance().setUserInfo(userInfo)
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfo)

        // After the user is stored in memory and locally, other screens learn of the login through
        // this event, and then the dialog closes.
        EventBus.getDefault().post(EventEntity(EventBusConstants.LOGIN_SUCCESS))
        dismiss()
    }

    /**
     * 注册成功后调用
     */
    override fun onRegisterSuccess() {
        // A successful registration is followed by a user-info fetch; the dialog stays open behind
        // the mask until onUserInfoSuccess or onRequestError.
        mViewModel?.requestUserInfo()
        mBinding.tvLoadingHint.setText("正在获取用户信息")
    }

    /**
     * 登录成功后调用
     */
    override fun onLoginSuccess() {
        // A login success runs the same way as registration: the user-info fetch decides whether
        // the dialog closes.
        mViewModel?.requestUserInfo()
        mBinding.tvLoadingHint.setText("正在获取用户信息")
    }

    override fun onRequestError(error: String) {

        // Shows the error text and fades the mask out so the user can retry.
        ToastUtils.showLong(error)
        hideRequestLoadingAnim()
    }

    private fun hideKeyboard() {
        // Skips the work when no activity is attached; it hides input from all four fields because
        // either form may hold focus.
        activity ?: return
        KeyboardUtils.hideSoftInput(mBinding.etPhone)
        KeyboardUtils.hideSoftInput(mBinding.etPassword)
        KeyboardUtils.hideSoftInput(mBinding.etPhoneRegister)
        KeyboardUtils.hideSoftInput(mBinding.etPasswordRegister)
    }

    /**
     * Fades the mask in over 300 ms and resets the hint text when it starts; the callback runs at
     * the end, so requests begin only once the mask is fully shown.
     */
    fun showRequestLoadingAnim(onLoadingShowEnd: (() -> Unit)? = null) {
        YoYo.with(Techniques.FadeIn)
            .duration(300)
            .onStart {
                mBinding.tvLoadingHint.setText("正在加载")
                mBinding.flLoadingMask.visibility = View.VISIBLE
            }
            .onEnd {
                onLoadingShowEnd?.invoke()
            }
            .playOn(mBinding.flLoadingMask)
    }

    /**
     * 隐藏请求中的加载动画
     */
    private fun hideRequestLoadingAnim() {
        // Only a visible mask is faded out; it becomes GONE after the 300 ms fade so it no longer
        // covers the forms.
        if (mBinding.flLoadingMask.isVisible) {
            YoYo.with(Techniques.FadeOut)
                .duration(300)
                .onEnd {
                    mBinding.flLoadingMask.visibility = View.GONE
                }
                .playOn(mBinding.flLoadingMask)
        }
    }

    /**
     * Neither back presses nor outside taps close the dialog; it closes only through the close
     * icon or after a successful login.
     */
    override fun getCancelable(): Boolean = false
    override fun getCancelOutside(): Boolean = false

    override fun getLifecycleOwner(): LoginDialog {
        return this
    }


    companion object {
        /**
         * Shows a new instance on the top activity's fragment manager; the top activity must be a
         * FragmentActivity or the cast throws.
         */
        fun show(): LoginDialog {
            return LoginDialog().also {
                it.show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager)
                return it
            }
        }
    }
}

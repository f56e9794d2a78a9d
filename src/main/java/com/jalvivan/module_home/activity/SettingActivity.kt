/*
 * Builds the account settings screen: a header showing login state, avatar and membership badge,
 * plus click handlers reached from the layout. updateUserInfoUI is the single place the header is
 * redrawn; it runs at startup, on every bus event for login, logout or profile change, and after
 * fresh user info arrives. Logout clears local credentials, then after a one-second delay asks
 * mModel to log out or switch to a guest session. onUserInfoSuccess stores the result, broadcasts
 * LOGIN_SUCCESS and closes the wait dialog opened during logout. Customer service opens a WeChat
 * Work chat through the WeChat SDK.
 */
package com.jalvivan.module_home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View

import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.lib_statistics.UmEventUtils
import com.jalvivan.libbasecoreui.baseswitch.PublicFunction
import com.jalvivan.libbasecoreui.dialog.DialogMsg
import com.jalvivan.libbasecoreui.ui.AboutUsActivity
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivitySettingBinding
import com.kongzue.dialogx.dialogs.WaitDialog
import com.wellemex.libdatarepository.bean.UserInfoBean
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : CommonActivity<ActivitySettingBinding>() {
    override fun initView() {
        UmEventUtils.onEvent("setting_page")
        // The public onClickOf… methods get no listeners here, so the layout reaches them through
        // this binding variable.
        binding.setView(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // The status bar is transparent and the window does not fit system windows, so without
        // this top padding the content would draw under the status bar.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        updateUserInfoUI()
    }

    /**
     * Reads login state and the user object fresh on every call, so it can be re-run whenever any
     * event arrives.
     */
    private fun updateUserInfoUI() {
        val userInfoBean = UserInfoUtils.getInstance().getUserInfo()
        // Type "2" is the guest account (see the logout check), so guests get the same "log in
        // now" header as logged-out users.
        if (UserInfoUtils.getInstance().isLogin() && userInfoBean != null && userInfoBean.type != "2") {
            // Assumes the account has at least 11 characters, otherwise substring throws; e.g.
            // "13800138000" becomes "用户8000".
            binding.tvUsername.text =
                if (userInfoBean.nickName.isNullOrEmpty()) "用户" + userInfoBean.account.substring(
                    7,
                    11
                ) else userInfoBean.nickName
            // The avatar URL comes from MMKV, not from the user object; logout of a type "3"
            // account blanks it.
            val avatar = MmkvUtils.get("userIcon", "")
            if (!avatar.isNullOrEmpty()) {
                Glide.with(this)
                    .asBitmap()
                    .circleCrop()
                    .load(avatar)
                    .into(binding.ivAvatar)
            }

            // A level of 0 or below shows the plain badge; every other level shows the VIP badge.
            if(userInfoBean.level <=0 ){
                binding.ivVipState.setImageResource( R.mipmap.ic_setting_vip_normal )
                binding.ivVipState.visibility    = View.VISIBLE
            }else if( userInfoBean.level == 9 ){
                binding.ivVipState.setImageResource( R.mipmap.ic_setting_vip )
                binding.ivVipState.visibility    = View.VISIBLE
            }else{
                binding.ivVipState.setImageResource( R.mipmap.ic_setting_vip )
                binding.ivVipState.visibility    = View.VISIBLE
            }
        } else {
            Glide.with(this)
                .load(R.mipmap.head)
                .into(binding.ivAvatar)
            binding.tvUsername.text = "立即登录"
        }
    }

    /**
     * LOGIN_OUT, UPDATE_USER_INFO and LOGIN_SUCCESS all lead to the same header refresh; other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(eventBusEntity: EventEntity) {
        when (eventBusEntity.code) {
            EventBusConstants.LOGIN_OUT -> {
                updateUserInfoUI()
            }
            EventBusConstants.UPDATE_USER_INFO, EventBusConstants.LOGIN_SUCCESS -> {
                updateUserInfoUI()
            }
        }
    }

    /**
     * Tells CommonActivity that this screen consumes bus events through onBusEvent.
     */
    override fun hasEvent(): Boolean {
        return true
    }

    fun onClickOfVIP() {
        if (!UserInfoUtils.getInstance().isLogin) {
            ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        val intent = Intent(this, VIPMemberActivity::class.java)
        intent.putExtra(
            "FROM",
            "VIPpage_setting_success"
        )
        ActivityUtils.startActivity(intent)
        // Reported after the start call, using whatever activity is on top at that moment.
        StatisticsUtil.onActionReport(
            ActivityUtils.getTopActivity(),
            "VIPpage_setting"
        )
    }

    fun onClickOfQuestion() {
        PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.FAQ_PROTOCOL)
    }

    fun onClickOfLogin() {
        // A logged-in, non-guest user tapping the header gets no action.
        if (!UserInfoUtils.getInstance().isLogin || "2" == UserInfoUtils.getInstance().getUserInfo().type) {
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }

    fun onClickOfLogout() {
        if (!UserInfoUtils.getInstance().isLogin) {
            ToastUtils.showShort("您还未登录")
            return
        }

        //判断当前是否为游客登录 游客则不显示
        val userInfoBean = UserInfoUtils.getInstance().getUserInfo()
        if ("2" == (userInfoBean.type)) {
            ToastUtils.showShort("您当前是游客,无需退出登录")
            return
        }
        // All clearing below happens only on the confirm button; cancel passes null and does
        // nothing.
        DialogMsg.show(
            "确定要退出登录?",
            "取消",
            "退出",
            null,
            {
                // Type "3" accounts also drop the ShareSDK WeChat authorization and the cached
                // avatar, and the avatar view shows the default image at once.
                if ("3" == (userInfoBean.type)) {
                    val plat =
                        ShareSDK.getPlatform(Wechat.NAME)
                    plat.removeAccount(true)
                    MmkvUtils.save("userIcon", "")
                    Glide.with(this)
                        .load(R.mipmap.ic_mine_avatar)
                        .into(binding.ivAvatar)
                }
                // The wait dialog stays up until onUserInfoSuccess dismisses it.
                WaitDialog.show("").setMaskColor(Color.parseColor("#4DFFFFFF"))
                // Local login info, token and saved password are cleared before the server
                // request, so the local session is gone even if that request fails.
                UserInfoUtils.getInstance().clearLoginInfo()
                UserInfoUtils.getInstance().token = ("")
                MmkvUtils.save("user_pwd", "")
                // The request runs one second later on the activity's handler, not immediately.
                handler.postDelayed(
                    {
                        mModel.requestLoginOutOrTourist()
                    }, 1000
                )
            })
    }

    fun onClickOfCheckUpdates() {
    }

    fun onCLickOfService() {
        if (UserInfoUtils.getInstance().isLogin) {
            loadCustomerService()
        } else {
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }

    fun onCLickOfFeedback() {
        ActivityUtils.startActivity(FeedbackActivity::class.java)
    }

    fun onClickOfPraise() {
        PublicFunction.goComment(this)
    }

    fun onClickOfPrivacyPolicy() {
        PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.PRIVACY)
    }

    fun onClickOfUserAgreement() {
        PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL)
    }

    fun onClickOfAbout() {
        startActivity(Intent(this, AboutUsActivity::class.java))
    }

    fun onClickOfSoldOut() {
        if (UserInfoUtils.getInstance().isLogin) {
            DialogMsg.show("账号注销将清空账号内数据和会员状态",
                "取消",
                "确认注销",
                null,
                {
                })
        } else {
            ToastUtils.showShort("您还未登录")
        }
    }

    /**
     * Confirms with the user first; a false result from openCustomerService, meaning the request
     * was not sent, becomes a toast.
     */
    private fun loadCustomerService() {
        DialogMsg.show("即将跳转到客服聊天窗口,是否继续?",
            "取消",
            "继续",
            null,
            {
                if (!openCustomerService()) {
                    ToastUtils.showLong("设备上未安装微信或微信版本不支持~")
                }
            }
        )
    }

    /**
     * 打开客服
     */
    fun openCustomerService(): Boolean {
        // The API is created from the top activity's application, not from this activity.
        val topActivity: Activity = ActivityUtils.getTopActivity()
        val appId = "YOUR_WECHAT_APP_ID"
        val iwxapi = WXAPIFactory.createWXAPI(topActivity.application, appId)
        // minimum WeChat API level that supports opening customer service chat
        return if (iwxapi.wxAppSupportAPI >= 671090490
        ) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID"
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"
            // Returns whatever sendReq reports, so false from either branch leads to the same
            // toast.
            iwxapi.sendReq(req)
        } else {
            false
        }
    }

    /**
     * Both login and logout results trigger a user-info fetch, which ends in onUserInfoSuccess.
     */
    override fun onLoginSuccess() {
        mModel.requestUserInfo()
    }

    override fun onLoginOutSuccess() {
        mModel.requestUserInfo()
    }

    /**
     * The user info is kept in memory and also saved locally, so later isLogin/getUserInfo calls
     * see it.
     */
    override fun onUserInfoSuccess(userInfo: UserInfoBean) {
        //保存到本地
        UserInfoUtils.getInstance().setUserInfo(userInfo)
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfo)
        // This screen also receives this event, so updateUserInfoUI runs once through onBusEvent
        // and once directly below.
        EventBus.getDefault().post(EventEntity(EventBusConstants.LOGIN_SUCCESS))
        updateUserInfoUI()
        // Closes the wait dialog that the logout flow opened.
        WaitDialog.dismiss()
    }
}

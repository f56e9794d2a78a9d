/*
 * Runs the cold-start chain before opening the main screen. Once the privacy dialog is accepted,
 * or was accepted earlier, it initialises third-party SDKs and requests the app config. The config
 * callback stores feature switches in MMKV and picks a login route, and the login callback
 * requests user info. That callback caches the user and requests the ad list, and the ad callback
 * leads to goMain, which waits until at least three seconds have passed since initView. The
 * countdown subscription is kept in a field so that onDestroy can dispose of it.
 */
package com.jalvivan.module_home.activity

import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.lib_net.observer.CommonObserver
import com.jalvivan.libbasecoreui.BaseApplication
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyDialogBuilder
import com.jalvivan.libbasecoreui.utils.PrivacyDialogConfig
import com.jalvivan.libbasecoreui.utils.TimerUtils
import com.jalvivan.libbasecoreui.widget.PrivacyAgreementDialog
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityLauncherBinding
import com.wellemex.libdatarepository.bean.AdListBean
import com.wellemex.libdatarepository.bean.AppVersionBean
import com.wellemex.libdatarepository.bean.UserInfoBean
import io.reactivex.disposables.Disposable

class LauncherActivity : CommonActivity<ActivityLauncherBinding>() {
    /**
     * Set in initView and read by goMain to hold the splash screen for three seconds.
     */
    private var startTime: Long? = null
    private var disposable: Disposable? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_launcher
    }

    override fun initStateBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).fullScreen(true).autoDarkModeEnable(true).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).init()
        ScreenUtils.setFullScreen(this)
        BarUtils.setNavBarVisibility(this, false)
    }

    override fun initView() {
        // When the activity is not the root of its task it closes at once, so none of the startup
        // requests run.
        if (!isTaskRoot) {
            finish()
            return
        }
        startTime = System.currentTimeMillis()
        showDialog()
        // The ad and pay flags are reset to false on each cold start, so they stay off unless this
        // run's config turns them on.
        clearSwitch()
    }

    override fun initEvent() {
        super.initEvent()
    }

    /**
     * 冷启动的时候初始化一些开关状态
     */
    private fun clearSwitch() {
        MmkvUtils.save("KEY_PRIVACY", "") // 协议状态
        MmkvUtils.save("KEY_AD_FLAG", false) // 广告
        MmkvUtils.save("key_pay", false) // 支付
    }

    override fun onLoginSuccess() {
        mModel.requestUserInfo() // 获取用户信息
    }

    override fun onAppConfigSuccess(appConfig: AppVersionBean) {
        getSwitchKey(appConfig) // 获取开关规则
        loginType() // 获取登录方式
    }

    override fun onUserInfoSuccess(userInfo: UserInfoBean) {
        // Caches the user in memory and locally, then asks for the ad list that decides whether a
        // splash countdown runs.
        UserInfoUtils.getInstance().setUserInfo(userInfo)
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfo)
        mModel.requestAdList() // 获取是否显示开屏广告
    }

    /**
     * 获取开关规则
     */
    private fun getSwitchKey(appVersionBean: AppVersionBean) {
        MmkvUtils.save("KEY_KEFU", appVersionBean.ifContact)
        MmkvUtils.save("KEY_FUNCTION_CODE", "1" == appVersionBean.functionCode)
        // The contact ids fall back to fixed defaults when the config leaves them empty.
        MmkvUtils.save("kf_wx", if (TextUtils.isEmpty(appVersionBean.wxContact)) "12345678901" else appVersionBean.wxContact)
        MmkvUtils.save("kf_qq", if (TextUtils.isEmpty(appVersionBean.qqContact)) "123456789" else appVersionBean.qqContact)
        // A channel entity in the config overrides the top-level free count, ad version and pay
        // code.
        if (appVersionBean.sysAppChannelEntity == null) {
            MmkvUtils.save("KEY_FREE_TIME", appVersionBean.freenum)
        } else {
            MmkvUtils.save("KEY_FREE_TIME", appVersionBean.sysAppChannelEntity.freenum)
        }
        // The ad flag is only set when the start ad flag is CSJ, and it becomes true when
        // adversionCode differs from VERSION_CODE. For example, with VERSION_CODE 12, "11" gives
        // true and "12" gives false; a non-numeric value throws and saves false.
        if ("CSJ" == appVersionBean.startAdFlag) {
            try {
                if (appVersionBean.sysAppChannelEntity == null) {
                    MmkvUtils.save("KEY_AD_FLAG", AppConfigInfo.VERSION_CODE != appVersionBean.adversionCode.toInt())
                } else {
                    MmkvUtils.save("KEY_AD_FLAG", AppConfigInfo.VERSION_CODE != appVersionBean.sysAppChannelEntity.adversionCode.toInt())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MmkvUtils.save("KEY_AD_FLAG", false)
            }
        }
        // Pay follows the same rule: enabled only when ifPay is 1 and payCode differs from this
        // build's VERSION_CODE, so a build whose version equals payCode has pay off; a non-numeric
        // value leaves it false.
        if (1 == appVersionBean.ifPay) {
            try {
                if (appVersionBean.sysAppChannelEntity == null) {
                    MmkvUtils.save("key_pay", AppConfigInfo.VERSION_CODE != appVersionBean.payCode.toInt())
                } else {
                    MmkvUtils.save("key_pay", AppConfigInfo.VERSION_CODE != appVersionBean.sysAppChannelEntity.payCode.toInt())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MmkvUtils.save("key_pay", false)
            }
        } else {
            MmkvUtils.save("key_pay", false)
        }
    }

    /**
     * 是否展示隐私协议的弹框
     */
    private fun showDialog() {
        // The dialog shows only while the privacyDialogIsShow key is false. It cannot be cancelled
        // with back, and declining finishes the activity, so no SDK is initialised and no config
        // is requested.
        if (!MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, false)) {
            val privacyDialog: PrivacyAgreementDialog = PrivacyDialogBuilder.create(this).setReplaceCompanyName(AppConfigInfo.APP_COMPANY) //公司名称
                .setReplaceAppName(AppConfigInfo.APP_NAME) // 应用名称
                .setCustomJump(false) // 是否自己跳转协议页面
                .setPrivacyDialogListener(object : PrivacyDialogConfig.PrivacyDialogListener {
                    override fun confirm() {
                        val application = BaseApplication.getApplication()
                        application.initThirdSdk()
                        mModel.requestAppConfig() // 获取app业务配置
                    }

                    override fun cancel() {
                        finish()
                    }

                    override fun clickPrivacyText() {
                    }

                    override fun clickAgreementText() {
                    }
                }).build()

            privacyDialog.setCancelable(false)
            privacyDialog.show()
        } else {
            val application = BaseApplication.getApplication()
            application.initThirdSdk()
            mModel.requestAppConfig() // 获取app业务配置
        }
    }

    /**
     * 登录方式
     */
    private fun loginType() {
        val userInfoBean = UserInfoUtils.getInstance().localUserInfo
        val password = MmkvUtils.get("user_pwd", "")
        // A type "0" user with a stored password logs in by phone, and a type "3" user with union
        // info logs in through WeChat. Anyone else, including when no cached user exists, goes the
        // logout or tourist route.
        if (null != userInfoBean) {
            if ("0" == userInfoBean.type && !TextUtils.isEmpty(password)) {
                mModel.requestLoginOfPhoneV2(userInfoBean.account, password)
                return
            }
            if ("3" == userInfoBean.type && !TextUtils.isEmpty(userInfoBean.unionInfo)) {
                mModel.requestLoginOfWechat(userInfoBean.unionInfo, null, null)
                return
            }
        }
        mModel.requestLoginOutOrTourist()
    }

    private fun goMain() {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: if goMain runs 1200 ms after startTime, it reposts itself after the remaining
        // 1800 ms. It only proceeds on a later call once more than 3000 ms have passed.
        if (currentTimeMillis - startTime!! <= 3000) {
            handler.postDelayed({ goMain() }, 3000 - (currentTimeMillis - startTime!!))
            return
        }

        ActivityUtils.startActivity(MainActivity2::class.java)
        finish()
    }

    override fun onAdList(adList: List<AdListBean>) {
        if (adList.size > 0) {
            // A non-empty ad list delays navigation until the countdown completes, and the
            // subscription is stored so that onDestroy can cancel it; an empty list navigates
            // straight away.
            TimerUtils.countdown(5).subscribe(object : CommonObserver<Int>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                }

                override fun onNext(integer: Int) {
                    super.onNext(integer)
                }

                override fun onComplete() {
                    super.onComplete()
                    goMain()
                }
            })
        } else {
            goMain()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending countdown from calling goMain after the activity is gone.
        if (null != disposable) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
        disposable = null
    }
}

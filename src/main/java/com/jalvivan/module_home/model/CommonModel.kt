/*
 * Serves as the view model for the home module's account, content, payment and image-upload
 * requests. Each request method builds a parameter map, usually wraps it with pack under a "param"
 * key, and hands the CommonApi observable to call. call ties the observable to the view's
 * lifecycle and sends the result to the matching CommonView callback. Several success paths first
 * update shared state: the token and user info in UserInfoUtils, and the saved password in
 * MmkvUtils. The upload methods use OssManager instead and report through a lambda, reusing URLs
 * kept in the "OSS" disk cache under an MD5 key.
 */
package com.jalvivan.module_home.model

import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.jalvivan.lib_net.exception.ServerResponseException
import com.jalvivan.lib_net.observer.AndroidObservable
import com.jalvivan.lib_net.observer.CommonObserver
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.ChannelUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_home.activity.LoginActivity
import com.jalvivan.module_home.activity.MainActivity
import com.jalvivan.module_home.other.aliyun.OssManager
import com.jalvivan.module_home.utils.OssListener
import com.wellemex.libcore.mvvm.view.BaseMVVMView
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel
import com.wellemex.libdatarepository.bean.AdListBean
import com.wellemex.libdatarepository.bean.AppVersionBean
import com.wellemex.libdatarepository.bean.CommonResBean
import com.wellemex.libdatarepository.bean.GoodsBean
import com.wellemex.libdatarepository.bean.GoodsListBean
import com.wellemex.libdatarepository.bean.OrderBean
import com.wellemex.libdatarepository.bean.UserInfoBean
import com.wellemex.libdatarepository.manager.CommonApi
import java.io.File

/**
 * Holds no state of its own beyond the view passed to BaseViewModel. Every result reaches the
 * screen through mView, so one instance serves only the view it was built with.
 */
class CommonModel(view: CommonView) : BaseViewModel<CommonModel.CommonView>(view) {

    /**
     * Every callback has an empty default body, so a screen overrides only the results it cares
     * about. Calls it does not override are silently ignored.
     */
    interface CommonView : BaseMVVMView {
        /**
         * 获取广告列表成功回调
         */
        fun onAdList(adList: List<AdListBean>){}

        /**
         * 获取配置内容成功回调
         */
        fun onResListSuccess(resList: List<CommonResBean>) {}

        /**
         * 获取Tab列表成功回调
         */
        fun onResTabListOfIdSuccess(resId: String, resList: List<CommonResBean>) {}
        /**
         * 获取配置内容成功回调
         */
        fun onResListOfIdSuccess(resId: String, resList: List<CommonResBean>) {}
        /**
         * 获取配置内容成功回调
         */
        fun onResListOfIdSuccess(resId: String, index: String, resList: List<CommonResBean>) {}

        /**
         * 发送验证码成功回调
         */
        fun onSendCodeSuccess() {}

        /**
         * 绑定手机号命令成功回调
         */
        fun onBindPhoneSuccess() {}

        /**
         * 重置密码成功回调
         */
        fun onResetPasswordSuccess() {}

        /**
         * 注册成功回调
         */
        fun onRegisterSuccess() {}

        /**
         * 登录成功回调
         */
        fun onLoginSuccess() {}

        /**
         * 注销成功回调
         */
        fun onLoginOutSuccess() {}

        /**
         * 提交问题反馈成功回调
         */
        fun onFeedbackSuccess() {}

        /**
         * 获取会员列表成功回调
         */
        fun onMemberListSuccess(memberList: List<GoodsBean>) {}

        /**
         * 获取用户信息成功回调
         */
        fun onUserInfoSuccess(userInfo: UserInfoBean) {}
        /**
         * 获取App配置成功回调
         */
        fun onAppConfigSuccess(appConfig: AppVersionBean) {}


        /**
         * 支付请求
         */
        fun onCreatePayOrderSuccess(orderBean: OrderBean) {}

        /**
         * 获取番茄钟记录成功回调
         */
        fun onPomodoroRecordSuccess(pomodoroHistory:String,pomodoroList:String){}
    }

    /**
     * 获取云端App配置信息
     */
    fun requestAppConfig() {
        val params = HashMap<String, Any>()

        // The same appId, current version name and channel sent here are also added to most other
        // requests in this class.
        params["appId"] = "YOUR_APP_ID"
        params["currentV"] = AppConfigInfo.VERSION_NAME
        params["channel"] = ChannelUtils.getChannel()

        call(CommonApi.instance().getAppConfig(pack(params))) {
            mView.onAppConfigSuccess(it)
        }
    }

    /**
     * 获取用户信息.
     */
    fun requestUserInfo() {
        val params = HashMap<String, Any>()

        params["appId"] = "YOUR_APP_ID"
        params["currentV"] = AppConfigInfo.VERSION_NAME
        params["channel"] = ChannelUtils.getChannel()

        // The user info is stored in memory and saved locally before the view is told. A screen
        // that reads UserInfoUtils inside onUserInfoSuccess therefore already sees the new data.
        call(CommonApi.instance().userInfo) {
            UserInfoUtils.getInstance().userInfo = it
            UserInfoUtils.getInstance().saveUserInfoToLocal(it)
            mView.onUserInfoSuccess(it)
        }

    }

    /**
     * 手机登录.
     */
    fun requestLoginOfPhoneV2(phone: String, password: String) {
        val params = HashMap<String, Any>()

        params["account"] = phone
        params["password"] = password
        params["type"] = 0
        params["appId"] = "YOUR_APP_ID"

        // This overload uses the getAccountLogin endpoint, while requestLoginOfPhone uses
        // getUserLogin; the parameters are the same. On success the returned token is stored and
        // the plain password is saved under "user_pwd".
        call(CommonApi.instance().getAccountLogin(pack(params))) {
            UserInfoUtils.getInstance().setToken(it)
            MmkvUtils.save("user_pwd", password)

            mView.onLoginSuccess()
        }
    }

    /**
     * 手机登录.
     */
    fun requestLoginOfPhone(phone: String, password: String) {
        val params = HashMap<String, Any>()

        params["account"] = phone
        params["password"] = password
        params["type"] = 0
        params["appId"] = "YOUR_APP_ID"

        call(CommonApi.instance().getUserLogin(pack(params))) {
            UserInfoUtils.getInstance().setToken(it)
            MmkvUtils.save("user_pwd", password)

            mView.onLoginSuccess()
        }
    }

    /**
     * 微信登录.
     */
    fun requestLoginOfWechat(unionInfo: String, nickName: String? = null, headImgUrl: String? = null) {
        val params = HashMap<String, Any>()

        // Login type 3 is used here, against type 0 for phone login. No password is saved on this
        // path.
        params["type"] = 3
        params["appId"] = "YOUR_APP_ID"
        params["unionInfo"] = unionInfo
        params["unionId"] = AppConfigInfo.UNIQUE_ID

        // The optional profile fields are only added when given, so the server never receives keys
        // with null values.
        if (nickName != null) params["nickName"] = nickName
        if (headImgUrl != null) params["headImgUrl"] = headImgUrl

        call(CommonApi.instance().getUserLogin(pack(params))) {
            UserInfoUtils.getInstance().setToken(it)
            mView.onLoginSuccess()
        }
    }

    /**
     * 注册账号.
     */
    fun requestRegister(phone: String, password: String) {
        val params = HashMap<String, Any>()

        params["account"] = phone
        params["password"] = password
        params["type"] = 0
        params["appId"] = "YOUR_APP_ID"
        params["unionId"] = AppConfigInfo.UNIQUE_ID
        params["unionInfo"] = AppConfigInfo.UNIQUE_ID
        params["channel"] = ChannelUtils.getLoginChannel()

        call(CommonApi.instance().userRegister(pack(params))) {
            // The register result is turned into a string with toString before it is stored as the
            // token. The login paths store the result as it is.
            UserInfoUtils.getInstance().setToken(it.toString())
            mView.onRegisterSuccess()
        }
    }

    /**
     * 重置密码.
     */
    fun requestResetPassword(phone: String, password: String, code: String) {
        val params = HashMap<String, Any>()

        params["phone"] = phone
        params["password"] = password
        params["verifyCode"] = code
        params["appId"] = "YOUR_APP_ID"

        call(CommonApi.instance().resetPassword(pack(params))) {
            mView.onResetPasswordSuccess()
        }
    }


    /**
     * 绑定手机号码.
     */
    fun requestBindPhone(phone: String, code: String) {
        val params = HashMap<String, Any>()

        params["phone"] = phone
        // Reads the id of the user info already held by UserInfoUtils, so a user must have been
        // loaded, for example by requestUserInfo, before binding.
        params["userId"] = UserInfoUtils.getInstance().userInfo.id
        params["verifyCode"] = code
        params["appId"] = "YOUR_APP_ID"

        call(CommonApi.instance().bindPhone(pack(params))) {
            mView.onBindPhoneSuccess()
        }
    }

    /**
     * 发送手机验证码.
     */
    fun requestSendCode(phone: String) {

        // The phone number is passed directly rather than wrapped by pack.
        call(CommonApi.instance().getSMSCode(phone)) {
            mView.onSendCodeSuccess()
        }
    }

    /**
     * 游客登陆或退出登录.
     */
    fun requestLoginOutOrTourist() {
        val params = HashMap<String, Any>()

        params["appId"] = "YOUR_APP_ID"
        // The type is sent as the string "2", whereas the other login calls send integers. The
        // device's UNIQUE_ID stands in for both unionId and unionInfo.
        params["type"] = "2"
        params["unionInfo"] = AppConfigInfo.UNIQUE_ID

        params["channel"] = ChannelUtils.getLoginChannel()
        params["unionId"] = AppConfigInfo.UNIQUE_ID
        params["unionInfo"] = AppConfigInfo.UNIQUE_ID

        call(CommonApi.instance().getUserLogin(pack(params))) {
            UserInfoUtils.getInstance().setToken(it)
            mView.onLoginSuccess()
        }
    }

    /**
     * 注销账号.
     */
    fun requestLogOut() {
        // When the current user has no id, an empty string is sent as the account to cancel.
        call(CommonApi.instance().cancelAccount(UserInfoUtils.getInstance().userInfo.id ?: "")) {
            mView.onLoginOutSuccess()
        }
    }


    /**
     * 获取会员列表.
     */
    fun requestMemberList() {
        call(CommonApi.instance().memberList) {
            mView.onMemberListSuccess(it)
        }
    }

    /**
     *问题反馈
     */
    fun requestSubmitFeedback(content: String, contact: String) {
        val params = HashMap<String, Any>()

        params["appId"] = "YOUR_APP_ID"
        params["contact"] = contact
        params["content"] = content

        call(CommonApi.instance().submitFeedback(pack(params))) {
            mView.onFeedbackSuccess()
        }
    }

    /**
     * 获取广告列表
     */
    fun requestAdList() {
        call(CommonApi.instance().adList) {
            mView.onAdList(it)
        }
    }

    /**
     * 根据category获取内容配置列表
     */
    fun requestCommonResList(id: String) {
        val params = HashMap<String, Any>()

        params["appId"] = "YOUR_APP_ID"
        params["type"] = id

        // One response fires three callbacks in a fixed order: the plain list, the id-and-index
        // form with index "0", then the id-only form. A view that overrides several of them
        // receives the same list more than once.
        call(CommonApi.instance().getCommonResList(pack(params))) {
            mView.onResListSuccess(it)
            mView.onResListOfIdSuccess(id, "0", it)
            mView.onResListOfIdSuccess(id, it)
        }
    }

    /**
     * 根据category获取内容配置列表
     */
    fun requestCommonResList(id: String, index: String) {
        val params = HashMap<String, Any>()

        params["appId"] = "YOUR_APP_ID"
        params["type"] = id

        // Same request as the single-argument overload, but the caller's index is passed on. The
        // two id-based callbacks also fire in the opposite order.
        call(CommonApi.instance().getCommonResList(pack(params))) {
            mView.onResListSuccess(it)
            mView.onResListOfIdSuccess(id, it)
            mView.onResListOfIdSuccess(id, index, it)
        }
    }

    /**
     * 根据category获取Tab列表
     */
    fun requestCommonTabList(tagId: String) {
        val params = HashMap<String, Any>()
        params["parentId"] = tagId
        call(CommonApi.instance().getCommonTabList(pack(params))) {
            mView.onResTabListOfIdSuccess(tagId, it)
        }
    }

    /**
     * 支付
     */
    fun requestPayOrder(recAccount: String, goodsBean: GoodsBean) {
        val params = HashMap<String, Any>()

        // The order total and the single item's price both come from goodsBean.price, so the
        // amount always equals the price of that one item.
        params["amount"] = goodsBean.price
        params["channel"] = getChannel()
        params["currencyType"] = "CNY"
        params["recAccount"] = recAccount
        // For example, if APP_NAME is "Lamp" and the goods name is "VIP", both body and subject
        // become "Lamp-VIP".
        params["body"] = AppConfigInfo.APP_NAME + "-" +goodsBean.name
        params["subject"] = AppConfigInfo.APP_NAME + "-" +goodsBean.name

        var list = ArrayList<GoodsListBean>()
        val bean = GoodsListBean()
        bean.id = goodsBean.goodId
        bean.price = goodsBean.price
        list.add(bean)
        params["goodsList"] = list
        call(CommonApi.instance().actionPay(pack(params))) {
            mView.onCreatePayOrderSuccess(it)
        }
    }


    /**
     * 将应用渠道映射为支付渠道代码，未知渠道按HW处理
     */
    private fun getChannel(): String {
        // Maps AppConfigInfo.CHANNEL to a payment channel code. For example, "oppo" becomes
        // "OPPO", and an unlisted value such as "other" falls to the else branch and yields "HW",
        // the same as "huawei".
        var channel = "HW"
        when (AppConfigInfo.CHANNEL) {
            "huawei" -> channel = "HW"
            "yingyongbao" -> channel = "YYB"
            "oppo" -> channel = "OPPO"
            "vivo" -> channel = "VIVO"
            "meizu" -> channel = "MZ"
            "xiami" -> channel = "XM"
            "sanxing" -> channel = "SX"
            else -> channel = "HW"
        }
        return channel
    }

    /**
     * 上传图片
     * @param imgBitmap 要上传的图片
     */
    public fun upIMGFileToAliOSS(imgBitmap: Bitmap,onResult: (String?, String?) -> Unit) {
        // The bitmap is written as a PNG to a fixed name in the cache directory. Any earlier file
        // there is deleted first, so each call overwrites the last image.
        val file = File(PathUtils.getCachePathExternalFirst() + "/lampImg.png")
        FileUtils.createFileByDeleteOldFile(file)
        ImageUtils.save(imgBitmap, file, Bitmap.CompressFormat.PNG)
        // The cache key is the MD5 of the fixed file path, not of the image. This overload never
        // reads the cache; it only passes the key on, so the URL is stored under that key after a
        // successful upload.
        val md5Key = EncryptUtils.encryptMD5ToString(file.path)
        upLocalFileToAliOSS(file.path, md5Key, onResult)
    }
    /**
     * 上传图片，已上传过的图片地址直接从缓存返回
     * @param imgBitmap 要上传的图片
     * @param imgUrl 用作缓存键的图片地址
     */
    public fun upIMGFileToAliOSS(imgBitmap: Bitmap,imgUrl:String,onResult: (String?, String?) -> Unit) {
        // The key is the MD5 of imgUrl. A non-empty value stored under it counts as a hit and is
        // returned at once as the URL, with no file written and no upload made.
        val md5Key = EncryptUtils.encryptMD5ToString(imgUrl)
        var ossKey = CacheDiskUtils.getInstance("OSS").getString(md5Key, "")
        if(ossKey.length>0){
            onResult(ossKey, null)
            return
        }

        val file = File(PathUtils.getCachePathExternalFirst() + "/lampImg.png")
        FileUtils.createFileByDeleteOldFile(file)
        ImageUtils.save(imgBitmap, file, Bitmap.CompressFormat.PNG)

        upLocalFileToAliOSS(file.path, md5Key, onResult)
    }

    /**
     * 上传本地文件
     * @param filePath 本地文件路径
     */
    public fun upIMGFileToAliOSS(filePath: String, onResult: (String?, String?) -> Unit) {
        // The cache is keyed by the MD5 of the local path. The same path therefore returns the
        // earlier upload URL even if the file's contents have changed since.
        val md5Key = EncryptUtils.encryptMD5ToString(filePath)
        var ossKey = CacheDiskUtils.getInstance("OSS").getString(md5Key, "")
        if(ossKey.length>0){
           onResult(ossKey, null)
            return
        }
        upLocalFileToAliOSS(filePath, md5Key, onResult)
    }

    /**
     * Uploads through OssManager and reports the result as (url, null) on success or (null,
     * message) on failure. The URL is cached only when md5Str is given, so calls without a key
     * always upload again.
     */
    public fun upLocalFileToAliOSS(
        filePath: String, md5Str:String? =null,
        onResult: (String?, String?) -> Unit
    ) {
        OssManager.getInstance().getOssUrl(filePath, object : OssListener {
            override fun onStart() {
            }

            override fun onSuccess(url: String?,fileName: String?) {
                if (md5Str != null) {
                    // The URL is written to the cache before onResult runs, so a lookup made from
                    // inside the callback already finds it.
                    CacheDiskUtils.getInstance("OSS").put(md5Str, url)
                }
                onResult(url, null)
            }

            override fun onFailed(message: String?) {
                LogUtils.d("OSS上传失败:", message)
                onResult(null, message)
            }
        })
    }

    /**
     * Wraps the request parameters one level down. For example, {appId, type} becomes {"param":
     * {appId, type}}, the body shape the CommonApi endpoints here receive.
     */
    private fun pack(params: java.util.HashMap<String, Any>): java.util.HashMap<String, Any> {
        val body = java.util.HashMap<String, Any>()
        body["param"] = params
        return body
    }


    private fun <T : Any> call(observable: AndroidObservable<T>, onNextAction: (T) -> Unit) {
        // Without a lifecycle owner the request is never subscribed. Neither the success action
        // nor onRequestError runs, so the caller gets no callback at all.
        if (mView.lifecycleOwner == null) return
        observable.with(mView.lifecycleOwner)
            .subscribe(object : CommonObserver<T>() {

                override fun onNext(t: T) {
                    onNextAction(t)
                }

                override fun onError(e: Throwable) {
                    // For a server error with code 996, LoginActivity is started and every other
                    // open activity except MainActivity and LoginActivity is finished. The error
                    // message is still passed to the view afterwards.
                    if (e is ServerResponseException && e.errorCode == 996) {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        for (activity in ActivityUtils.getActivityList()) {
                            if (activity is MainActivity || activity is LoginActivity) continue
                            activity.finish()
                        }
                    }
                    mView.onRequestError(e.message)
                }
            })
    }

}

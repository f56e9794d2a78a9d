package com.jalvivan.module_home.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.utils.LoginDialog
import com.wellemex.libdatarepository.bean.UserInfoBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var url: String
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: EventEntity) {
        events += event.code
    }

    @Before
    fun backendRunning() {
        url = StandInServer.shared()
        BaseRetrofitManager.initRetrofit(url, 0, BaseRetrofitManager.buildHeaderListener)
        EventBus.getDefault().register(this)
    }

    /** The store's SharedPreferences outlive the test in SPUtils' cache; leave it empty. */
    @After
    fun unregisterAndClearStore() {
        EventBus.getDefault().unregister(this)
        SPUtils.getInstance("mmkv.default").clear()
    }

    private fun newPhone() = "13" + (1..9).joinToString("") { Random.nextInt(10).toString() }

    /** Calls the stand-in directly, as another device would; answers the envelope. */
    private fun backend(method: String, path: String, param: Map<String, Any>? = null, token: String = ""): JsonObject {
        val body = param?.let { JsonObject().apply { add("param", Gson().toJsonTree(it)) }.toString() }
        val request = Request.Builder().url(url + path)
            .method(method, body?.toRequestBody("application/json".toMediaType())).header("token", token).build()
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The code the stand-in "sent" to the phone. */
    private fun smsCode(phone: String) =
        OkHttpClient().newCall(Request.Builder().url(url + "sms/$phone").build()).execute().use { it.body!!.string() }

    private fun register(phone: String, password: String) =
        backend("POST", "user/register", mapOf("account" to phone, "password" to password)).get("data").asString

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun ticked(activity: LoginActivity) = activity.also { it.onTogglePrivacyAgreementStatus() }

    @Test
    fun loginWithTheRightPasswordLogsInAndAWrongOneShowsTheServersMessage() {
        val phone = newPhone()
        register(phone, "secret1")
        val login = ticked(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        login.binding.etPhone.setText(phone)
        login.binding.etPassword.setText("secret2")
        login.onClickOfLogin()
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("账号或密码错误", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text)
        assertFalse(login.isFinishing)

        login.binding.etPassword.setText("secret1")
        login.onClickOfLogin()
        waitFor { login.isFinishing }
        assertEquals(phone, UserInfoUtils.getInstance().userInfo.account)
        assertEquals(phone, UserInfoUtils.getInstance().localUserInfo!!.account)
        assertEquals("secret1", MmkvUtils.get("user_pwd", ""))
        assertTrue(events.containsAll(listOf(EventBusConstants.LOGIN_SUCCESS, EventBusConstants.UPDATE_USER_INFO)))
    }

    @Test
    fun registerThenARestartLogsTheNewUserInWithTheSavedPassword() {
        val phone = newPhone()
        val login = ticked(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        login.onClickOfRegister()
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        screen.binding.etPhone.setText(phone)
        screen.binding.etPassword.setText("secret1")
        screen.onClickOfRegister()
        waitFor { screen.isFinishing }
        assertTrue(login.isFinishing)
        assertTrue(events.containsAll(listOf(EventBusConstants.REGISTER_SUCCESS, EventBusConstants.LOGIN_SUCCESS)))

        UserInfoUtils.getInstance().userInfo = null
        UserInfoUtils.getInstance().token = ""
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        waitFor { started = started ?: app.nextStartedActivity; started != null }
        assertEquals(MainActivity2::class.java.name, started!!.component!!.className)
        assertEquals("0", UserInfoUtils.getInstance().userInfo.type)
        assertEquals(phone, UserInfoUtils.getInstance().userInfo.account)
    }

    @Test
    fun theResetFlowWithTheSentCodeChangesThePassword() {
        val phone = newPhone()
        UserInfoUtils.getInstance().token = register(phone, "secret1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etPassword.setText("secret1")
        val screen = Robolectric.buildActivity(PwdSetActivity::class.java).setup().get()
        screen.binding.etPhone.setText(phone)
        screen.onClickOfSendSMS()
        waitFor { !screen.binding.tvVerifyCode.isEnabled }
        screen.binding.etCode.setText(smsCode(phone))
        screen.binding.etPassword.setText("secret2")
        screen.onClickOfResetPW()
        waitFor { screen.isFinishing }

        assertEquals(phone, login.binding.etPhone.text.toString())
        assertEquals("", login.binding.etPassword.text.toString())
        val relogin = backend("POST", "user/accountlogin", mapOf("account" to phone, "password" to "secret2"))
        assertEquals(200, relogin.get("code").asInt)
    }

    @Test
    fun weChatLoginThroughTheSignInStandInLogsInAType3User() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val login = ticked(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        login.onClickOfWeChat()
        waitFor { login.isFinishing }
        assertEquals("3", UserInfoUtils.getInstance().userInfo.type)
        assertEquals("standin-wechat-openid", UserInfoUtils.getInstance().userInfo.unionInfo)
    }

    @Test
    fun theDialogsRegisterHalfSavesTheRegisterPassword() {
        val phone = newPhone()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = LoginDialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        root.findViewById<View>(R.id.tv_title_sub)!!.performClick()
        // MotionLayout steps its transition as it draws
        val frame = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(frame) }
        dialog.onTogglePrivacyAgreementStatus()
        root.findViewById<EditText>(R.id.et_phone_register)!!.setText(phone)
        root.findViewById<EditText>(R.id.et_password_register)!!.setText("secret1")
        dialog.onClickOfRegister()
        waitFor { !dialog.isAdded }
        assertEquals("secret1", MmkvUtils.get("user_pwd", ""))
        assertEquals(phone, UserInfoUtils.getInstance().userInfo.account)
    }

    @Test
    fun bindPhoneWithTheSentCodeBindsItToTheLoggedInUser() {
        val token = register(newPhone(), "secret1")
        UserInfoUtils.getInstance().token = token
        UserInfoUtils.getInstance().userInfo = Gson().fromJson(backend("GET", "user/me/", token = token).get("data"), UserInfoBean::class.java)
        val phone = newPhone()
        val screen = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        screen.binding.etPhone.setText(phone)
        screen.onClickOfSendSMS()
        waitFor { !screen.binding.tvVerifyCode.isEnabled }
        screen.binding.etCode.setText(smsCode(phone))
        screen.onClickOfBindPhone()
        waitFor { screen.isFinishing }
        assertEquals(phone, UserInfoUtils.getInstance().userInfo.account)
    }
}

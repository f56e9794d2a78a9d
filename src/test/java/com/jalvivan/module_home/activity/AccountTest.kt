/*
 * Drives the account screens against StandInServer and checks both what the UI does and the
 * session left in UserInfoUtils, MmkvUtils and the default EventBus. Each test first starts a
 * session through StandInSession, usually as a tourist. It then fills fields, calls a screen's
 * click handler and waits with until while network replies settle on the main looper. Event codes
 * posted during a test are collected by onEvent, which is registered in setUp and unregistered in
 * tearDown.
 */
package com.jalvivan.module_home.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.utils.LoginDialog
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
import standin.StandInServer
import java.net.URL
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val events = mutableListOf<Int>()
    /**
     * "13" plus nine random digits gives an 11-digit number such as 13482019375, drawn anew for
     * each test instance.
     */
    private val phone = "13" + (1..9).joinToString("") { Random.nextInt(10).toString() }

    @Subscribe
    fun onEvent(event: EventEntity) {
        // Tests check these codes with containsAll, so extra or repeated codes do not fail them.
        events += event.code
    }

    @Before
    fun setUp() {
        StandInSession.start()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Without this, the finished test instance would stay subscribed and keep receiving later
        // tests' events.
        EventBus.getDefault().unregister(this)
    }

    private fun until(done: () -> Boolean) {
        StandInSession.waitFor(20_000, done)
        // waitFor does not fail on timeout, so the condition is checked once more here to fail the
        // test.
        assertTrue(done())
    }

    /**
     * signIn stores this user's token and info in UserInfoUtils. That is why the tests call
     * tourist() right after, so the screens start from a tourist session.
     */
    private fun registered(phone: String) =
        StandInSession.signIn("user/register", """{"account":"$phone","password":"secret1","type":0}""")

    /** The code the stand-in "sent" to the phone. */
    private fun smsCode(phone: String) = URL(StandInServer.shared() + "sms/$phone").readText()

    /**
     * This is one toggle, so the box ends up ticked only if it starts unticked.
     */
    private fun ticked(activity: LoginActivity) = activity.also { it.onTogglePrivacyAgreementStatus() }

    @Test
    fun aTouristsTapOnTheSettingsHeaderOpensLogin() {
        StandInSession.tourist()
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding.cosLogin.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun loginWithTheRightPasswordLogsInAndAWrongOneShowsTheServersMessage() {
        registered(phone)
        StandInSession.tourist()
        val login = ticked(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        login.binding.etPhone.setText(phone)
        login.binding.etPassword.setText("secret2")
        login.onClickOfLogin()
        // The wrong password must leave a toast and keep the screen open before the right password
        // is tried on the same screen.
        until { StandInSession.toast() != null }
        assertEquals("账号或密码错误", StandInSession.toast())
        assertFalse(login.isFinishing)

        login.binding.etPassword.setText("secret1")
        login.onClickOfLogin()
        until { login.isFinishing }
        assertEquals(phone, UserInfoUtils.getInstance().userInfo.account)
        assertEquals(phone, UserInfoUtils.getInstance().localUserInfo!!.account)
        assertEquals("secret1", MmkvUtils.get("user_pwd", ""))
        assertTrue(events.containsAll(listOf(EventBusConstants.LOGIN_SUCCESS, EventBusConstants.UPDATE_USER_INFO)))
    }

    @Test
    fun registerThenARestartLogsTheNewUserInWithTheSavedPassword() {
        StandInSession.tourist()
        val login = ticked(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        login.onClickOfRegister()
        // The intent that login started is handed to RegisterActivity, so it gets whatever
        // LoginActivity put into it.
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        screen.binding.etPhone.setText(phone)
        screen.binding.etPassword.setText("secret1")
        screen.onClickOfRegister()
        until { screen.isFinishing }
        assertTrue(login.isFinishing)
        assertTrue(events.containsAll(listOf(EventBusConstants.REGISTER_SUCCESS, EventBusConstants.LOGIN_SUCCESS)))

        // Clearing the user and token leaves only what was saved on the device for the launcher to
        // sign in from. The saved consent flag keeps the privacy dialog from holding up start-up.
        UserInfoUtils.getInstance().userInfo = null
        UserInfoUtils.getInstance().token = ""
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first one found is kept.
        // Otherwise the final check in until would read the next, empty, slot.
        until { started = started ?: app.nextStartedActivity; started != null }
        assertEquals(MainActivity2::class.java.name, started!!.component!!.className)
        // Type 0 with the new phone shows that the registered user was signed in, not a new
        // tourist.
        assertEquals("0", UserInfoUtils.getInstance().userInfo.type)
        assertEquals(phone, UserInfoUtils.getInstance().userInfo.account)
    }

    @Test
    fun theResetFlowWithTheSentCodeChangesThePassword() {
        registered(phone)
        StandInSession.tourist()
        // The login screen is left open without ticking, so the test can see the reset screen
        // update it: phone filled in, password cleared.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etPassword.setText("secret1")
        val screen = Robolectric.buildActivity(PwdSetActivity::class.java).setup().get()
        screen.binding.etPhone.setText(phone)
        screen.onClickOfSendSMS()
        // The code is read from the server only after the code button goes disabled, which the
        // test takes as the sign that the request went out.
        until { !screen.binding.tvVerifyCode.isEnabled }
        screen.binding.etCode.setText(smsCode(phone))
        screen.binding.etPassword.setText("secret2")
        screen.onClickOfResetPW()
        until { screen.isFinishing }

        assertEquals(phone, login.binding.etPhone.text.toString())
        assertEquals("", login.binding.etPassword.text.toString())
        // Signing in with the new password through user/accountlogin shows the server took the
        // change.
        val relogin = StandInSession.signIn("user/accountlogin", """{"account":"$phone","password":"secret2","type":0}""")
        assertEquals(phone, relogin.account)
    }

    @Test
    fun weChatLoginThroughTheSignInStandInLogsInAType3User() {
        StandInSession.tourist()
        // Installs a package with that name in the shadow package manager before the tap.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val login = ticked(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        login.onClickOfWeChat()
        until { login.isFinishing }
        assertEquals("3", UserInfoUtils.getInstance().userInfo.type)
        assertEquals("standin-wechat-openid", UserInfoUtils.getInstance().userInfo.unionInfo)
    }

    @Test
    fun theDialogsRegisterHalfSavesTheRegisterPassword() {
        StandInSession.tourist()
        // A resumed FragmentActivity is built first because show() receives no activity. idle then
        // lets the dialog create its view so requireView succeeds.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = LoginDialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        root.findViewById<View>(R.id.tv_title_sub)!!.performClick()
        // MotionLayout steps its transition as it draws
        val frame = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        // Thirty 16 ms steps give the transition about 480 ms of clock, with a draw after each
        // step.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(frame) }
        dialog.onTogglePrivacyAgreementStatus()
        root.findViewById<EditText>(R.id.et_phone_register)!!.setText(phone)
        root.findViewById<EditText>(R.id.et_password_register)!!.setText("secret1")
        dialog.onClickOfRegister()
        until { !dialog.isAdded }
        assertEquals("secret1", MmkvUtils.get("user_pwd", ""))
        assertEquals(phone, UserInfoUtils.getInstance().userInfo.account)
    }

    @Test
    fun bindPhoneWithTheSentCodeBindsItToTheLoggedInUser() {
        StandInSession.tourist()
        val screen = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        screen.binding.etPhone.setText(phone)
        screen.onClickOfSendSMS()
        until { !screen.binding.tvVerifyCode.isEnabled }
        screen.binding.etCode.setText(smsCode(phone))
        screen.onClickOfBindPhone()
        until { screen.isFinishing }
        assertEquals(phone, UserInfoUtils.getInstance().userInfo.account)
        // Asking user/me/ again checks the binding on the server side, not only in the local copy.
        assertEquals(phone, StandInSession.me().account)
    }
}

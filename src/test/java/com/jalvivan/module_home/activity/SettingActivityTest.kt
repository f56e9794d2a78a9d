/*
 * Checks SettingActivity under Robolectric against StandInSession, which @Before starts for every
 * test. The name row must change from 立即登录 to the signed-in user's name when a LOGIN_SUCCESS event
 * is posted. The login row and the root's children 2 to 6 must each start their screen.
 */
package com.jalvivan.module_home.activity

import android.view.ViewGroup
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.ui.AboutUsActivity
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.module_home.StandInSession
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Before
    fun backend() {
        StandInSession.start()
    }

    @Test
    fun touristSeesLogInNowThenTheNameOnceLoggedIn() {
        StandInSession.tourist()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("立即登录", activity.binding.tvUsername.text.toString())

        // A random eight-digit tail after 138 gives an eleven-digit number, so each run registers
        // a new account. For example, 13812345678 must show as 用户5678: substring(7) keeps the last
        // four digits.
        val phone = "138" + (10_000_000..99_999_999).random()
        StandInSession.signIn("user/register", """{"account":"$phone","password":"secret1","type":0}""")
        // The label is checked only after this event, which the screen handles to refresh the
        // name.
        EventBus.getDefault().post(EventEntity(EventBusConstants.LOGIN_SUCCESS))

        assertEquals("用户" + phone.substring(7), activity.binding.tvUsername.text.toString())
    }

    @Test
    fun entriesOpenTheirScreens() {
        // An empty token leaves the user signed out, and the login row is expected to open
        // LoginActivity.
        UserInfoUtils.getInstance().token = ""
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val rows = activity.binding.root as ViewGroup
        // Clicks six rows in order and records the class each click starts, or null when none
        // starts. The order pairs with the expected list below, in which three rows open
        // PrivacyWebActivity.
        val started = (listOf(activity.binding.cosLogin) + (2..6).map { rows.getChildAt(it) }).map {
            it.performClick()
            app.nextStartedActivity?.component?.className
        }
        assertEquals(listOf(LoginActivity::class.java.name, FeedbackActivity::class.java.name, PrivacyWebActivity::class.java.name,
            PrivacyWebActivity::class.java.name, AboutUsActivity::class.java.name, PrivacyWebActivity::class.java.name), started)
    }}

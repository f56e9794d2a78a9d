package com.jalvivan.module_home.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.widget.PrivacyAgreementDialog
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.model.CommonModel
import com.wellemex.libdatarepository.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private val consentKey = ConfigConstants.MMKVKEY.privacyDialogIsShow.name

    @Before
    fun backendRunning() {
        StandInSession.start()
    }

    /** Runs the main looper until an activity is started, for at most the given time. */
    private fun started(millis: Long = 20_000): Intent? {
        var started: Intent? = null
        StandInSession.waitFor(millis) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        return started
    }

    @Test
    fun startUpCallsLeadToTheHomeScreen() {
        MmkvUtils.save(consentKey, true)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val started = started()

        assertEquals(MainActivity2::class.java.name, started?.component?.className)
        assertTrue(launcher.isFinishing)
        val home = Robolectric.buildActivity(MainActivity2::class.java, started).setup().get()
        assertEquals(3, home.findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount)
    }

    @Test
    fun firstStartAsksForConsentThenReachesTheHomeScreen() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyAgreementDialog
        assertNull(started(1_000))

        dialog.findViewById<View>(com.jalvivan.libbasecoreui.R.id.tv_confirm)!!.performClick()

        assertEquals(MainActivity2::class.java.name, started()?.component?.className)
        assertTrue(launcher.isFinishing)
        assertTrue(MmkvUtils.get(consentKey, false))
    }

    @Test
    fun decliningTheConsentClosesTheApp() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        ShadowDialog.getLatestDialog().findViewById<View>(com.jalvivan.libbasecoreui.R.id.tv_cancel)!!.performClick()

        assertTrue(launcher.isFinishing)
        assertFalse(MmkvUtils.get(consentKey, false))
    }

    @Test
    fun aPhoneUserIsLoggedInAgainWithThePasswordOfTheirLastLogin() {
        // The last session: the user registered and logged in through the model, as the login screens do.
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var done = false
        lateinit var model: CommonModel
        model = CommonModel(object : CommonModel.CommonView {
            override fun getLifecycleOwner() = owner
            override fun onRequestError(error: String?) = throw AssertionError(error)
            override fun onRegisterSuccess() = model.requestLoginOfPhoneV2("13900000009", "secret9")
            override fun onLoginSuccess() = model.requestUserInfo()
            override fun onUserInfoSuccess(userInfo: UserInfoBean) {
                done = true
            }
        })
        model.requestRegister("13900000009", "secret9")
        StandInSession.waitFor { done }
        UserInfoUtils.getInstance().setToken("")
        MmkvUtils.save(consentKey, true)

        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        assertEquals(MainActivity2::class.java.name, started()?.component?.className)
        assertEquals("0", UserInfoUtils.getInstance().userInfo.type)
        assertEquals("13900000009", UserInfoUtils.getInstance().userInfo.account)
    }
}

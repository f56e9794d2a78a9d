/*
 * Follows LauncherActivity from start-up to MainActivity2, with StandInServer answering its calls
 * and the consent flag under consentKey steering the path. Each test builds the launcher.
 * started() then runs the looper until the application records a started activity, returning that
 * intent or null on timeout.
 */
package com.jalvivan.module_home.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.widget.PrivacyAgreementDialog
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.wellemex.libdatarepository.bean.AppVersionBean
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
        // nextStartedActivity takes the intent off the queue, so it is saved the moment it is
        // seen.
        StandInSession.waitFor(millis) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        return started
    }

    @Test
    fun startUpCallsLeadToTheHomeScreen() {
        // With consent already saved, no dialog shows and start-up proceeds at once.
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
        // The consent dialog must be the latest dialog shown; the cast fails if another kind is on
        // top.
        val dialog = ShadowDialog.getLatestDialog() as PrivacyAgreementDialog
        // Nothing starts within a second while the consent dialog is open.
        assertNull(started(1_000))

        dialog.findViewById<View>(com.jalvivan.libbasecoreui.R.id.tv_confirm)!!.performClick()

        assertEquals(MainActivity2::class.java.name, started()?.component?.className)
        assertTrue(launcher.isFinishing)
        // The default is false, so this passes only if confirming wrote true.
        assertTrue(MmkvUtils.get(consentKey, false))
    }

    @Test
    fun decliningTheConsentClosesTheApp() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        ShadowDialog.getLatestDialog().findViewById<View>(com.jalvivan.libbasecoreui.R.id.tv_cancel)!!.performClick()

        assertTrue(launcher.isFinishing)
        // Passes whether the flag was never written or was written as false.
        assertFalse(MmkvUtils.get(consentKey, false))
    }

    @Test
    fun aConfigWithPayOnAndNoPayCodeLeavesPayOffAndReachesTheHomeScreen() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        launcher.onAppConfigSuccess(AppVersionBean().apply { ifPay = 1; payCode = "" })

        // The default here is true, so this passes only if the launcher stored false.
        assertFalse(MmkvUtils.get("key_pay", true))
        assertEquals(MainActivity2::class.java.name, started()?.component?.className)
    }}

/*
 * Opens MainActivity with StandInServer behind it and no sign-in made by this test. It checks that
 * the banner holds the backend's three items, then that tapping a feature tile adds a LoginDialog
 * fragment instead of starting a screen.
 */
package com.jalvivan.module_home.activity

import android.os.Looper
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.utils.LoginDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun backendRunning() {
        StandInSession.start()
    }

    @Test
    fun bannerComesFromTheBackendAndATileAsksAGuestToLogIn() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // waitFor does not fail by itself; the equality below fails if the banner stays empty.
        StandInSession.waitFor { home.binding.banner.realCount > 0 }
        assertEquals(3, home.binding.banner.realCount)

        home.binding.flFunComics.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is LoginDialog })
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}

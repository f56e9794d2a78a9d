package com.jalvivan.module_home.activity

import android.os.Looper
import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.module_home.utils.LoginDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun backendRunning() {
        BaseRetrofitManager.initRetrofit(StandInServer.shared(), 0, BaseRetrofitManager.buildHeaderListener)
    }

    @Test
    fun bannerComesFromTheBackendAndATileAsksAGuestToLogIn() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (home.binding.banner.realCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(3, home.binding.banner.realCount)

        home.binding.flFunComics.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is LoginDialog })
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}

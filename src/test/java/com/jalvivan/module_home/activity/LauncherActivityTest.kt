package com.jalvivan.module_home.activity

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.module_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Before
    fun consentGivenAndBackendRunning() {
        BaseRetrofitManager.initRetrofit(StandInServer.shared(), 0, BaseRetrofitManager.buildHeaderListener)
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)
    }

    @Test
    fun startUpCallsLeadToTheHomeScreen() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            started = app.nextStartedActivity
        }

        assertEquals(MainActivity2::class.java.name, started?.component?.className)
        assertTrue(launcher.isFinishing)
        val home = Robolectric.buildActivity(MainActivity2::class.java, started).setup().get()
        assertEquals(3, home.findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount)
    }
}

/*
 * Opens PrivacyWebActivity once per ProtocolType through its start helper and rebuilds each page
 * from the intent it fired. It then checks each page's title and that its content names the app.
 */
package com.jalvivan.libbasecoreui.ui

import android.app.Activity
import android.widget.TextView
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils.ProtocolType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtocolPagesTest {

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun eachProtocolShowsItsOwnTextForTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // values() follows declaration order, which the expected title list mirrors.
        val pages = ProtocolType.values().map { type ->
            PrivacyWebActivity.start(app, type)
            // nextStartedActivity returns the intent that start just launched, so the activity is
            // built with the extras the helper set.
            Robolectric.buildActivity(PrivacyWebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        }
        assertEquals(listOf("隐私政策", "用户协议", "常见问题", "购买须知"), pages.map { text(it, R.id.tv_title) })
        assertTrue(pages.all { text(it, R.id.tv_content).contains(PrivacyConstantsUtils.appName) })
    }

}

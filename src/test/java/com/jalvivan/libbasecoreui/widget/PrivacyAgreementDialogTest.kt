package com.jalvivan.libbasecoreui.widget

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyDialogBuilder
import com.jalvivan.libbasecoreui.utils.PrivacyDialogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyAgreementDialogTest {

    private val calls = mutableListOf<String>()
    private val consentKey = ConfigConstants.MMKVKEY.privacyDialogIsShow.name

    private fun showDialog(): PrivacyAgreementDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return PrivacyDialogBuilder.create(activity).setReplayCompanyName("Example Corp").setReplayAppName("夜景相机")
            .setCustomJump(false)
            .setPrivacyDialogListener(object : PrivacyDialogConfig.PrivacyDialogListener {
                override fun confirm() { calls += "confirm" }
                override fun cancel() { calls += "cancel" }
                override fun clickPrivacyText() {}
                override fun clickAgreementText() {}
            }).build().apply { show() }
    }

    @Test
    fun acceptingStoresTheConsentAndDecliningDoesNot() {
        val declined = showDialog()
        assertTrue(declined.findViewById<TextView>(R.id.tv_content)!!.text.contains("Example Corp"))
        declined.findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        assertFalse(MmkvUtils.get(consentKey, false))

        showDialog().findViewById<TextView>(R.id.tv_confirm)!!.performClick()
        assertTrue(MmkvUtils.get(consentKey, false))
        assertEquals(listOf("cancel", "confirm"), calls)
    }
}

/*
 * Checks DialogAdOrVip.show against the switch saved in MmkvUtils under KEY_FUNCTION_CODE,
 * recording the ad and vip callbacks in calls. With the switch off, the vip callback runs at once
 * and no dialog appears. With it on, nothing runs until a button is clicked: tv_cancel leads to
 * the ad callback and tv_confirm to the vip one.
 */
package com.jalvivan.libbasecoreui.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.constants.KEY_FUNCTION_CODE
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.kongzue.dialogx.DialogX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogAdOrVipTest {

    private lateinit var activity: AppCompatActivity
    /**
     * JUnit builds a new test instance for each test, so calls starts empty in each.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        DialogX.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun show() {
        DialogAdOrVip.show({ calls += "ad" }) { calls += "vip" }
        // Runs the tasks posted to the main looper, so the dialog and any callback have happened
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun view(id: Int): View? = activity.window.decorView.findViewById(id)

    @Test
    fun goesStraightToVipWhenTheFunctionSwitchIsOff() {
        MmkvUtils.save(KEY_FUNCTION_CODE, false)
        show()
        assertEquals(listOf("vip"), calls)
        assertNull(view(R.id.tv_cancel))
    }

    @Test
    fun offersTheAdPathAndTheVipPathWhenTheSwitchIsOn() {
        MmkvUtils.save(KEY_FUNCTION_CODE, true)
        show()
        assertEquals(emptyList<String>(), calls)
        view(R.id.tv_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ad"), calls)

        // calls still holds the earlier ad entry, so the vip click is expected to append to it.
        show()
        view(R.id.tv_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ad", "vip"), calls)
    }
}

package com.jalvivan.widgets

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HintLayoutTest {

    private val hint = HintLayout(RuntimeEnvironment.getApplication())

    private fun view(id: Int): View = hint.findViewById<View>(id)!!

    @Test
    fun progressHintAndHideFollowTheCalls() {
        hint.showProgress()
        assertTrue(hint.isShow)
        assertEquals(View.VISIBLE, view(R.id.fl_load).visibility)
        assertEquals(View.GONE, view(R.id.iv_hint_icon).visibility)
        assertEquals(View.GONE, view(R.id.iv_hint_text).visibility)

        hint.setHint("没有数据")
        assertEquals("没有数据", (view(R.id.iv_hint_text) as TextView).text.toString())
        assertEquals(View.VISIBLE, view(R.id.iv_hint_text).visibility)

        hint.hide()
        assertFalse(hint.isShow)
        assertEquals(View.INVISIBLE, hint.getChildAt(0).visibility)
    }

    @Test
    fun maskLoadAndIconAreExclusiveStates() {
        hint.showMaskLoad()
        assertEquals(View.VISIBLE, view(R.id.fl_mask_load).visibility)
        assertEquals(View.GONE, view(R.id.ll_load).visibility)

        val icon = ColorDrawable(0xFFFF0000.toInt())
        hint.setIcon(icon)
        assertEquals(View.GONE, view(R.id.fl_mask_load).visibility)
        assertEquals(View.VISIBLE, view(R.id.ll_load).visibility)
        assertEquals(View.GONE, view(R.id.fl_load).visibility)
        assertEquals(icon, (view(R.id.iv_hint_icon) as ImageView).drawable)
    }
}

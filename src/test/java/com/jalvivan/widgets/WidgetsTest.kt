/*
 * Robolectric tests for two widgets, each built inside a started plain Activity. One checks that
 * HintLayout shows its hint icon when setIcon follows showProgress. The other checks that
 * LinearLayoutResize places two 100-pixel children side by side.
 */
package com.jalvivan.widgets

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import com.jalvivan.widgets.resize.LinearLayoutResize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * setup() takes the Activity through create, start and resume, so each widget has a live
     * Activity context.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun hintLayoutShowsTheIconSetAfterProgress() {
        val hint = HintLayout(activity)
        hint.showProgress()
        hint.setIcon(ColorDrawable())
        assertEquals(View.VISIBLE, hint.findViewById<View>(R.id.iv_hint_icon)!!.visibility)
    }

    @Test
    fun linearLayoutResizeSetsItsChildrenInARow() {
        val row = LinearLayoutResize(activity)
        row.addView(View(activity), LinearLayout.LayoutParams(100, 50))
        row.addView(View(activity), LinearLayout.LayoutParams(100, 50))
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 400, 50)
        // The first child is 100 pixels wide with no margins, so the second one starts at x = 100.
        assertEquals(100, row.getChildAt(1)!!.left)
    }
}

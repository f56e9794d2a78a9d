/*
 * Unit tests of ReferView laid out at exactly 300x100. The first checks that a bitmap wider than
 * the view is cropped equally at both sides. The second checks that a touch sets the private
 * progress field to the finger's fraction across the view, held at 1 beyond the right edge.
 */
package com.jalvivan.module_home.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferViewTest {
    /**
     * Each test instance gets a fresh view inside a set-up Activity. The view is not attached to
     * its window, so tests measure and lay it out by hand.
     */
    private val view = ReferView(Robolectric.buildActivity(Activity::class.java).setup().get())

    private fun layOut() {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 100)
    }

    @Test
    fun aBitmapWiderThanTheViewIsCutAtItsSides() {
        // 350x100 in 300x100: both ratios truncate to 3, and 25 columns go on each side.
        val bitmap = Bitmap.createBitmap(350, 100, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            for (x in 0 until 25) for (y in 0 until 100) setPixel(x, y, Color.RED)
        }
        view.setData(bitmap, bitmap)
        layOut()
        val shot = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Pixel 5 falls in the red left 25 columns if they were drawn. Blue there shows they were
        // cut off.
        assertEquals(Color.BLUE, shot.getPixel(5, 80))
    }

    @Test
    fun theDividerFollowsTheFingerWithinTheView() {
        layOut()
        val progress = ReferView::class.java.getDeclaredField("progress").apply { isAccessible = true }
        // The view lies 100 pixels from the screen's left edge.
        fun touch(action: Int, screenX: Float) =
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, screenX, 50f, 0).apply { offsetLocation(-100f, 0f) })

        // Raw 250 gives a local x of 150, and 150/300 = 0.5. Moving to raw 500 gives 400, past the
        // 300-pixel width, so progress stops at 1.
        touch(MotionEvent.ACTION_DOWN, 250f)
        assertEquals(0.5f, progress.getFloat(view))
        touch(MotionEvent.ACTION_MOVE, 500f)
        assertEquals(1f, progress.getFloat(view))
    }
}

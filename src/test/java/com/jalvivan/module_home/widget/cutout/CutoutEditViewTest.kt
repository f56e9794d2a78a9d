package com.jalvivan.module_home.widget.cutout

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
class CutoutEditViewTest {
    // Left half red, right half blue: at the view's width of 400 it is 400x200, its map 100x50 in
    // the lower right corner.
    private val view = CutoutEditView(Robolectric.buildActivity(Activity::class.java).setup().get()).apply {
        setData(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            for (x in 0 until 100) for (y in 0 until 100) setPixel(x, y, Color.RED)
        })
    }

    /**
     * left shifts the view inside its parent, to check that touches are taken relative to the
     * view.
     */
    private fun layOut(left: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(left, 0, left + 400, 800)
    }

    private fun touch(action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    private fun shot() = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    @Test
    fun theMapPansAndTheSliderZoomsTheImage() {
        // Laid out 100 pixels from the parent's left, then measured again as a parent does.
        layOut(100)
        layOut(100)
        // At zoom 0.5 a touch at the map's lower right shows the image's lower right quarter.
        touch(MotionEvent.ACTION_DOWN, 390f, 790f)
        touch(MotionEvent.ACTION_UP, 390f, 790f)
        assertEquals(Color.BLUE, shot().getPixel(200, 100))

        // The knob, halfway down its track, dragged to the bottom: zoom 1 shows the whole width.
        touch(MotionEvent.ACTION_DOWN, 365f, 375f)
        touch(MotionEvent.ACTION_MOVE, 365f, 730f)
        touch(MotionEvent.ACTION_UP, 365f, 730f)
        // At zoom 1, view x 300 is image x 150 of 200 (300/400·200), which lies in the blue right
        // half.
        assertEquals(Color.BLUE, shot().getPixel(300, 50))
    }

    @Test
    fun aBrushStrokeLiesUnderTheFinger() {
        layOut(0)
        // A stroke from x 100 to x 200 at y 300, so x 150 lies under the middle of it.
        touch(MotionEvent.ACTION_DOWN, 100f, 300f)
        touch(MotionEvent.ACTION_MOVE, 150f, 300f)
        touch(MotionEvent.ACTION_MOVE, 200f, 300f)
        touch(MotionEvent.ACTION_UP, 200f, 300f)
        // The stroke is painted in yellow.
        assertEquals(Color.YELLOW, shot().getPixel(150, 300))
    }
}

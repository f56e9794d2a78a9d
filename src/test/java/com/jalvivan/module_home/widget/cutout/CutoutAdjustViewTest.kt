package com.jalvivan.module_home.widget.cutout

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutAdjustViewTest {
    private val view = CutoutAdjustView(Robolectric.buildActivity(Activity::class.java).setup().get())

    private fun touch(action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    private fun tap(x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
    }

    @Test
    fun theCornerButtonsCopyScaleAndDeleteTheSelectedLayerAndTurnMirrorsIt() {
        // below is fully transparent; above has a single red pixel at 0,0.
        val below = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        val above = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, Color.RED) }
        view.addBitmapData("below", below)
        view.addBitmapData("above", above)
        // 400 pixels less 20 on each side: both layers fill the square 20..380.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)

        // The centre hits both layers, and the one added last is chosen.
        tap(200f, 200f)
        assertSame(above, view.getNowLayerBitmap())
        // turn mirrors horizontally, so the red pixel moves from column 0 to column 9.
        view.turn()
        assertEquals(Color.RED, view.getNowLayerBitmap()!!.getPixel(9, 0))

        // The top-left corner button copies the selected layer, so the count goes from 2 to 3.
        tap(20f, 20f)
        assertEquals(3, view.getLayerCount())
        // The copy lies 10 pixels lower right; its delete button is at its top right corner.
        tap(390f, 30f)
        assertEquals(2, view.getLayerCount())

        tap(200f, 200f)
        // Dragging the bottom-left corner button scales around the centre 200,200. The distance
        // falls from 180√2 to 90√2, so the layer halves to 110..290.
        touch(MotionEvent.ACTION_DOWN, 20f, 380f)
        touch(MotionEvent.ACTION_MOVE, 110f, 290f)
        touch(MotionEvent.ACTION_UP, 110f, 290f)
        // Half its size, the upper layer no longer covers the edge of the one below.
        tap(60f, 200f)
        assertSame(below, view.getNowLayerBitmap())
    }

    @Test
    fun twoCopiesOfOneLayerAreToldApartByTag() {
        view.addBitmapData("layer", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        var selected: String? = null
        // The listener receives the tag of each layer that is chosen.
        view.setOnSelectListener { selected = it }

        tap(200f, 200f)
        tap(20f, 20f)
        // The first copy lies 10 pixels lower right; the layer's own left edge is chosen again
        // and copied once more.
        tap(25f, 200f)
        tap(20f, 20f)
        tap(200f, 200f)
        val red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The update replaces only the layer whose tag was chosen last; the copies carry tags of
        // their own.
        view.updateBitmapByTag(selected!!, red)
        assertSame(red, view.getNowLayerBitmap())
    }
}

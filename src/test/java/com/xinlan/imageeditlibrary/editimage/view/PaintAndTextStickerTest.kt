/*
 * Robolectric tests for the free-hand drawing view and the text sticker view. Native graphics mode
 * is used, so drawing reaches real bitmap pixels. Helpers give each view a 200 by 200 frame and
 * send single-pointer touch events. One helper draws a horizontal stroke along y = 100 from x = 20
 * to 180, and another draws the view into a fresh bitmap to read back one pixel.
 */
package com.xinlan.imageeditlibrary.editimage.view

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaintAndTextStickerTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun View.sized(): View = apply { layout(0, 0, 200, 200) }

    private fun View.touch(action: Int, x: Float, y: Float) {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    private fun View.stroke() {
        touch(MotionEvent.ACTION_DOWN, 20f, 100f)
        touch(MotionEvent.ACTION_MOVE, 180f, 100f)
        touch(MotionEvent.ACTION_UP, 180f, 100f)
    }

    private fun View.pixel(x: Int, y: Int): Int {
        // Each read uses a new transparent bitmap, so a pixel only shows what this draw put there.
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap.getPixel(x, y)
    }

    @Test
    fun pencilStrokePaintsAndEraserClears() {
        val paint = CustomPaintView(context).sized() as CustomPaintView
        paint.setEraser(false)
        paint.setColor(Color.RED)
        paint.setPencilWidth(10f)
        paint.stroke()
        assertEquals(Color.RED, paint.pixel(100, 100))
        // With a pencil 10 pixels wide, the point (100, 150) lies 50 pixels below the stroke and
        // stays transparent.
        assertEquals(Color.TRANSPARENT, paint.pixel(100, 150))

        paint.setEraser(true)
        paint.setRubberWidth(30f)
        // The eraser retraces the same path 30 pixels wide, which covers the red line and clears
        // it.
        paint.stroke()
        assertEquals(Color.TRANSPARENT, paint.pixel(100, 100))
    }

    @Test
    fun selectingATextGivesItsUpdatedTextAndColour() {
        val sticker = StickerTextView(context).sized() as StickerTextView
        val selected = mutableListOf<Triple<String?, String, Int>>()
        sticker.setStickerTextOnSelectListener(object : StickerTextView.StickerTextOnSelectListener {
            override fun onSelect(preSelectId: String?, content: String, fontColor: Int) {
                selected.add(Triple(preSelectId, content, fontColor))
            }
        })
        val id = sticker.addText("早安", Color.RED)
        sticker.updateText(id, "晚安", Color.BLUE)
        sticker.next()

        sticker.touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        sticker.touch(MotionEvent.ACTION_UP, 100f, 100f)

        // Exactly one selection callback arrived, carrying the id addText returned with the
        // updated text and colour, not the ones first added.
        assertEquals(listOf(Triple(id, "晚安", Color.BLUE)), selected)
    }
}

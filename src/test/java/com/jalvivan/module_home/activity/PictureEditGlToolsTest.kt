/*
 * Tests the editor's adjust, filter and deform tools, which render on other threads through a GL
 * image library, on a non-VIP session that @Before starts and @After ends. idle interleaves 100 ms
 * steps of main-looper time with short real sleeps so work from those threads can post back. Each
 * click and confirm is followed by such a span. Results are read from the bitmap under the
 * editor's cacheKey and from the cover view.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.module_home.activity.function.Stage
import com.jalvivan.module_home.utils.picEdit.BitmapDeform
import com.jalvivan.module_home.utils.VIPDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Filter, adjust and deform: the editor's tools on the gpuimage-plus stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureEditGlToolsTest {

    @Before
    fun notVip() = Stage.start()

    @After
    fun signOut() = Stage.end()

    /**
     * Under Robolectric, SystemClock follows the looper's clock, which idleFor moves on. For
     * example, idle(2500) runs 25 rounds of 100 ms and gives other threads about 125 ms of real
     * time in 5 ms sleeps.
     */
    private fun idle(ms: Long) {
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /**
     * A bitmap of one colour, so any pixel, such as (5, 5), stands for the whole image.
     */
    private fun open(color: Int): PictureEditActivity =
        Stage.edit(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })

    /** Clicks the item showing [text] and lets the GL work end. */
    private fun click(root: View, text: String) {
        Stage.tap(root, text)
        idle(2500)
    }

    /**
     * The !! fails the test when nothing is cached under cacheKey.
     */
    private fun committed(editor: PictureEditActivity): Bitmap =
        CacheMemoryUtils.getInstance().get<Bitmap>(editor.cacheKey)!!

    /**
     * Defaults to the panel's confirm button; callers pass iv_cancel to cancel instead. It then
     * allows three seconds for the render and the commit.
     */
    private fun confirm(panel: View, button: Int = com.jalvivan.pictureEdit.R.id.iv_confirm) {
        panel.findViewById<View>(button)!!.performClick()
        idle(3000)
    }

    @Test
    fun raisingBrightnessAndConfirmingCommitsABrighterImage() {
        val editor = open(Color.rgb(100, 100, 100))
        click(editor.editBuild.editHomeView.root, "调节")
        val adjust = editor.editBuild.editAdjustView
        val slider = adjust.tab.getSlideView()
        // 亮度 is selected, and keeps its value over a visit to 对比度
        slider.setProgress(750)
        click(adjust.root, "对比度")
        click(adjust.root, "亮度")
        assertEquals(750, slider.getProgress())
        // a visit left on 饱和度 and cancelled; the next starts on 亮度 again
        click(adjust.root, "饱和度")
        // Cancels this visit, so nothing from it is committed.
        confirm(adjust.root, com.jalvivan.pictureEdit.R.id.iv_cancel)
        click(editor.editBuild.editHomeView.root, "调节")
        // three quarters of the slider is halfway from neutral to the brightest
        slider.setProgress(750)
        confirm(adjust.root)

        val red = Color.red(committed(editor).getPixel(5, 5))
        assertTrue("committed red $red", red in 200..255)
        // The cover must show the same red as the committed bitmap.
        assertEquals(red, Color.red((editor.binding.ivCover.drawable as BitmapDrawable).bitmap.getPixel(5, 5)))
        // After a committed change, the save button must be enabled.
        assertTrue(editor.binding.tvSave.isEnabled)
    }

    /**
     * For a non-VIP user, 黑白 applies but 浓郁 opens VIPDialog. Confirming then commits the 黑白 result
     * on the pure red input.
     */
    @Test
    fun aVipFilterForAUserWhoIsNotVipOpensVipDialogAndLeavesTheImage() {
        val editor = open(Color.RED)
        click(editor.editBuild.editHomeView.root, "滤镜")
        val filter = editor.editBuild.editFilterView
        click(filter.root, "黑白")
        // the footer, grown by the filter's slider, ends where the compare button's row ends
        assertEquals(editor.binding.flFoot.top, (editor.binding.ivContrast.parent as View).bottom)
        click(filter.root, "浓郁")

        assertTrue(editor.supportFragmentManager.fragments.any { it is VIPDialog })
        confirm(filter.root)
        // 黑白 at the slider's 30 % took some red away; 浓郁 would have kept it full
        val pixel = committed(editor).getPixel(5, 5)
        assertTrue("committed ${Integer.toHexString(pixel)}", Color.red(pixel) in 150..230)
    }

    /**
     * Undo and redo follow a history of pushed steps, and an enabled button has alpha 1. The
     * stroke pushes one step, so undo enables. Undoing it disables undo and enables redo, and
     * redoing disables redo again.
     */
    @Test
    fun deformUndoAndRedoFollowThePushedSteps() {
        val editor = open(Color.BLUE)
        click(editor.editBuild.editHomeView.root, "变形")
        val surface = editor.binding.flSurfaceView.getChildAt(0)
        val undo = editor.binding.ivRevoke
        val redo = editor.binding.ivRepeat
        assertFalse(undo.isEnabled)

        val t = SystemClock.uptimeMillis()
        // a stroke, then a tap, which deforms nothing and so pushes no step
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f,
                MotionEvent.ACTION_DOWN to 30f, MotionEvent.ACTION_UP to 30f)) {
            // Every event shares the time t and the y of 10, with meta state 0; only the action
            // and x change.
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
        idle(200)
        assertTrue(undo.isEnabled && undo.alpha == 1f)
        // Redo must be neither enabled nor at full alpha while there is nothing to redo.
        assertFalse(redo.isEnabled || redo.alpha == 1f)

        undo.performClick()
        idle(200)
        assertFalse(undo.isEnabled)
        assertTrue(redo.isEnabled && redo.alpha == 1f)

        redo.performClick()
        idle(200)
        assertTrue(undo.isEnabled)
        assertFalse(redo.isEnabled)
    }

    /**
     * Builds a BitmapDeform directly on the editor's cacheKey, lays it into the surface container,
     * and adds the listener only after the idle. Redo is called from the test, and the list must
     * end with exactly one entry: the main looper's thread.
     */
    @Test
    fun deformRedoTellsItsListenerOnceOnTheMainThread() {
        val editor = open(Color.BLUE)
        val deform = BitmapDeform(editor, editor.cacheKey)
        deform.showToLayout(editor.binding.flSurfaceView)
        idle(200)
        val threads = mutableListOf<Thread>()
        deform.addChangeListener { _, _ -> threads += Thread.currentThread() }
        deform.redo()
        idle(200)
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }
}

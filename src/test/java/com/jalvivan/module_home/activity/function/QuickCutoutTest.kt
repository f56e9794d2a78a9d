/*
 * Exercises the quick-cutout result screen. @Before signs in a VIP, takes a fresh photo through
 * the intro screen and picker, and waits until its cutout is the view's only layer and the hint is
 * gone. The main test sets a solid background colour, adds a second cutout from another photo and
 * checks the bitmap saved for sharing. The other test checks that back asks before leaving instead
 * of finishing.
 */
package com.jalvivan.module_home.activity.function

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.pictureEdit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuickCutoutTest {
    @After
    fun signOut() = Stage.end()

    private lateinit var screen: QuickCutoutResultActivity

    @Before
    fun cutoutOfAChosenPhoto() {
        Stage.start(vip = true)
        Stage.photo()
        val intro = Robolectric.buildActivity(QuickCutoutActivity::class.java).setup().get()
        Stage.until("the samples") { intro.binding.llTab.childCount > 0 }
        intro.binding.btnNext.performClick()
        screen = Robolectric.buildActivity(QuickCutoutResultActivity::class.java, Stage.pickInPicker()!!).setup().get()
        Stage.until("the cutout") { layers() == 1 && !screen.binding.hint.isShow }
    }

    /**
     * Returns -1 whenever getBitmapByTag hands back a bitmap tagged mPlaceholderTag, and the real
     * layer count otherwise. This way a wait for 1 or 2 layers cannot pass while the placeholder
     * is still a layer.
     */
    private fun layers(): Int {
        var placeholder: Bitmap? = null
        screen.binding.customView.getBitmapByTag("mPlaceholderTag") { placeholder = it }
        return if (placeholder == null) screen.binding.customView.getLayerCount() else -1
    }

    @Test
    fun theCutoutTakesABackgroundAndAnotherCutoutAndIsSavedForSharing() {
        Stage.tap(screen.binding.funTab, "更换背景")
        Stage.until("the backgrounds") { Stage.shows(screen, "纯色") }
        Stage.tap(screen.binding.funBg, "纯色")
        Stage.until("the colours") { Stage.shows(screen, "红色") }
        Stage.tap(screen.binding.funBg, "红色")
        // The red swatch must set the background view to a ColorDrawable of #D64541.
        assertEquals(Color.parseColor("#D64541"), (screen.binding.ivBg.background as ColorDrawable).color)
        screen.binding.funTitleBar.findViewById<View>(R.id.iv_confirm)!!.performClick()
        // After confirm, the test takes funTab showing again as the sign that the background panel
        // has closed.
        Stage.until("the background kept") { screen.binding.funTab.isShown }

        // The new photo becomes the album's newest, so the pickInPicker below adds it as the
        // second cutout.
        Stage.photo()
        Stage.tap(screen.binding.funTab, "新增抠图")
        Stage.pickInPicker()
        Stage.until("the second cutout") { layers() == 2 }

        val share = Stage.share(screen.binding.tvSave)
        assertEquals("CACHE_BITMAP_SHARE", share.getStringExtra("PAGE_CACHE_KEY"))
        val shot = CacheMemoryUtils.getInstance().get<Bitmap>("CACHE_BITMAP_SHARE")!!
        // The shared bitmap must be as wide as the cutout frame, which shows it is a capture of
        // that frame.
        assertEquals(screen.binding.flCutout.width, shot.width)
        // Above the cutouts, the background shows.
        assertEquals(Color.parseColor("#D64541"), shot.getPixel(shot.width / 2, 1))
    }

    @Test
    fun backAsksBeforeLeaving() {
        // Sends only the key-down event. Stage.idle then runs the looper so the confirmation can
        // appear, while isFinishing must stay false.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        Stage.idle()
        assertTrue(Stage.shows(screen, "退出将不保存编辑效果?"))
        assertFalse(screen.isFinishing)
    }
}

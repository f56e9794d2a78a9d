/*
 * Drives PictureEditActivity's cloud tools under Robolectric with native graphics. Stage signs a
 * user in, as VIP only when asked, and opens the editor on a 60 by 40 red bitmap. The tests tap
 * panel items, wait for the round trip, then check the cover, the loading mask and the memory
 * cache. A result lands under cacheTemporaryKey and shows on the cover, and only confirm moves it
 * under cacheKey. Both @After methods run after every test, ending the Stage session and emptying
 * the cache so no bitmap reaches the next test.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.activity.function.Stage
import com.jalvivan.module_home.utils.VIPDialog
import com.jalvivan.pictureEdit.EditTitleBarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The editor's tools that upload the image and call the cloud AI stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureEditCloudToolsTest {
    /**
     * A getter, so each use asks CacheMemoryUtils for its instance instead of keeping one in a
     * field.
     */
    private val cache get() = CacheMemoryUtils.getInstance()

    @After
    fun signOut() = Stage.end()

    /** The editor's memory cache outlives a test, as the user does; a pending result would leak. */
    @After
    fun noPictures() = cache.clear()

    /**
     * Waits on done through Stage.until, labelled "the cloud". It then runs two seconds of
     * main-looper time, so UI work posted by the result (a cover change, the mask hiding) is
     * applied before the test asserts.
     */
    private fun waitFor(done: () -> Boolean) {
        Stage.until("the cloud", done)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * The enlargement test depends on these sizes: it expects 120 by 80 once the picture is
     * doubled.
     */
    private fun open(vip: Boolean = false): PictureEditActivity {
        Stage.start(vip)
        return Stage.edit(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
    }

    /** Taps the panel item titled text. */
    private fun tap(editor: PictureEditActivity, text: String) = Stage.tap(editor.binding.flFoot, text)

    /**
     * The cast assumes the cover holds a BitmapDrawable and throws otherwise.
     */
    private fun cover(editor: PictureEditActivity) = (editor.binding.ivCover.drawable as BitmapDrawable).bitmap

    /**
     * Calls the title bar's confirm callback directly rather than clicking a view, then idles two
     * seconds so the commit and the footer swap finish. Either !! fails the test when the bar or
     * its callback is absent.
     */
    private fun confirm(editor: PictureEditActivity) {
        editor.binding.flFoot.findViewById<EditTitleBarView>(R.id.titleBar)!!.onClickOfConfirm!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * A VIP user picks 美白 in the face tool and waits for a pending bitmap. It must be a new object
     * shown on the cover. After confirm, the same object sits under cacheKey, the home panel is
     * the footer's first child again, and the cover is unchanged.
     */
    @Test
    fun faceBeautyResultBecomesTheCommittedImageOnConfirm() {
        val editor = open(vip = true)
        val original = cache.get<Bitmap>(editor.cacheKey)
        editor.editBuild.editHomeView.navBar.toggleMenu(1)
        tap(editor, "人脸美颜")
        // The face tool raises the loading mask first, and the next tap waits until the mask is
        // gone.
        waitFor { editor.binding.flLoad.visibility == View.GONE }
        tap(editor, "美白")
        waitFor { cache.get<Bitmap>(editor.cacheTemporaryKey) != null }
        val pending = cache.get<Bitmap>(editor.cacheTemporaryKey)
        assertSame(pending, cover(editor))
        // Identity, not equality: the result must be a new bitmap rather than the original changed
        // in place.
        assertTrue(pending !== original)

        confirm(editor)
        assertSame(pending, cache.get<Bitmap>(editor.cacheKey))
        assertSame(editor.editBuild.editHomeView.root, editor.binding.flFoot.getChildAt(0))
        assertSame(pending, cover(editor))
    }

    /**
     * Without VIP, 色彩 must stop at VIPDialog: nothing is uploaded (aliImgUrl stays null), nothing
     * is pending, 无损放大 is still shown and the mask stays down.
     */
    @Test
    fun enhancementForANonVipUserOpensTheVipDialogAndCallsNothing() {
        val editor = open()
        tap(editor, "图像增强")
        tap(editor, "色彩")
        // A fixed three seconds instead of a condition, because the test checks that nothing
        // happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(editor.supportFragmentManager.fragments.any { it is VIPDialog })
        assertNull(editor.aliImgUrl)
        assertNull(cache.get<Bitmap>(editor.cacheTemporaryKey))
        assertTrue(Stage.shows(editor, "无损放大"))
        assertEquals(View.GONE, editor.binding.flLoad.visibility)
    }

    @Test
    fun losslessEnlargementCommitsThePictureTwiceTheSize() {
        val editor = open(vip = true)
        tap(editor, "图像增强")
        tap(editor, "无损放大")
        // The wait keys on the cover's width reaching 120, twice the 60 of the input, before
        // confirming.
        waitFor { cover(editor).width == 120 }
        confirm(editor)
        val committed = cache.get<Bitmap>(editor.cacheKey)
        assertEquals(120 to 80, committed.width to committed.height)
        assertSame(committed, cover(editor))
    }

    @Test
    fun aResultThatFailsToLoadTakesTheMaskDown() {
        val editor = open()
        val original = cache.get<Bitmap>(editor.cacheKey)
        // Calls the result handler directly with a URL the store does not hold. The mask raised by
        // showFunctionLoad must come down, and the cover must keep the original bitmap.
        editor.showFunctionLoad {}
        editor.byResult("${Stage.base}oss/missing.png", null) {}
        StandInSession.waitFor { editor.binding.flLoad.visibility == View.GONE }
        assertEquals(View.GONE, editor.binding.flLoad.visibility)
        assertSame(original, cover(editor))
    }

    @Test
    fun aCloudErrorShowsItsMessageAndKeepsTheImage() {
        val editor = open(vip = true)
        val original = cache.get<Bitmap>(editor.cacheKey)
        tap(editor, "图像增强")
        // The uploaded copy is gone from the store when the cloud fetches it.
        val missing = "${Stage.base}oss/missing.png"
        editor.aliImgUrl = missing
        tap(editor, "清晰度")
        // The cloud's error text must reach the toast unchanged, with the URL inside it.
        val message = "The image $missing cannot be downloaded.(InvalidImage.Download)"
        waitFor { StandInSession.toast() == message }
        assertEquals(message, StandInSession.toast())
        assertSame(original, cover(editor))
        assertEquals(View.GONE, editor.binding.flLoad.visibility)

        // With no result pending, confirm leaves cacheKey and the cover on the original bitmap.
        confirm(editor)
        assertSame(original, cache.get<Bitmap>(editor.cacheKey))
        assertSame(original, cover(editor))
    }
}

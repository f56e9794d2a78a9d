/*
 * Exercises PictureEditActivity on a generated two-colour picture, with Stage starting and ending
 * each test, opening the editor on a bitmap and waiting for conditions. The editor keeps its
 * committed working image in CacheMemoryUtils under cacheKey and shows its current image in
 * ivCover. Tests therefore compare the two both by identity and by pixels. Tools are opened from
 * the footer's home panel by tab index and left through confirm or cancel. After that, the home
 * panel must return with saving enabled.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.module_home.DeviceMedia
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.activity.function.Stage
import com.jalvivan.pictureEdit.FunctionTabView
import com.jalvivan.pictureEdit.SliderView
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Native graphics mode makes setPixel and getPixel work on real pixel data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureEditActivityTest {

    private lateinit var editor: PictureEditActivity

    @Before
    fun backendRunning() = Stage.start()

    @After
    fun signOut() = Stage.end()

    /**
     * Two seconds of clock lets posted and delayed main-thread work run after each tap.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Walks depth first, so texts come in view order. EditTexts and buttons count as TextViews,
     * and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A picture (60x40 unless given), red on the left and blue on the right, opened in the editor. */
    private fun open(width: Int = 60, height: Int = 40): Bitmap {
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            // For 60x40, columns 0 to 29 stay red and 30 to 59 turn blue. For an odd width, blue
            // gets the extra column.
            for (x in width / 2 until width) for (y in 0 until height) setPixel(x, y, Color.BLUE)
        }
        editor = Stage.edit(picture)
        return picture
    }

    /**
     * Throws if the cache entry is gone, so call it only while the editor holds a working image.
     */
    private fun committed() = CacheMemoryUtils.getInstance().get<Bitmap>(editor.cacheKey)!!

    private fun shown() = (editor.binding.ivCover.drawable as BitmapDrawable).bitmap

    /**
     * Unequal sizes fail before any pixel is read; otherwise every pixel must match exactly.
     */
    private fun sameImage(a: Bitmap, b: Bitmap) = a.width == b.width && a.height == b.height &&
        (0 until a.width).all { x -> (0 until a.height).all { y -> a.getPixel(x, y) == b.getPixel(x, y) } }

    /**
     * Searches only the footer, so it finds the controls of whichever panel is showing.
     */
    private fun <T : View> foot(id: Int): T = editor.binding.flFoot.findViewById<T>(id)!!

    /** Clicks item [index] of the footer panel's tab: on the home panel, that opens a tool. */
    private fun clickItem(index: Int) {
        // The index counts child views of the tab's ll_content row, so the numbers in the tests
        // follow that row's order.
        foot<FunctionTabView>(R.id.tab).findViewById<LinearLayout>(R.id.ll_content)!!.getChildAt(index)!!.performClick()
        idle()
    }

    /** Confirms or cancels the open tool and waits until the home panel is back. */
    private fun leaveTool(button: Int) {
        // The home panel counts as back only when it is again the footer's first child and the
        // loading cover is hidden.
        foot<View>(button).performClick()
        // The crop and the blur work on other threads.
        Stage.until("the home panel") { editor.binding.flFoot.getChildAt(0) === editor.editBuild.editHomeView.root && editor.binding.flLoad.visibility == View.GONE }
        idle()
        assertTrue(editor.binding.tvSave.isEnabled)
    }

    private fun View.touch(action: Int, x: Float, y: Float) {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    @Test
    fun opensThePictureAndShowsTheHomePanel() {
        open()
        assertEquals(60, shown().width)
        assertEquals(Color.RED, shown().getPixel(5, 5))
        assertEquals(View.GONE, editor.binding.flLoad.visibility)
        val home = editor.editBuild.editHomeView.root
        assertSame(home, editor.binding.flFoot.getChildAt(0))
        assertTrue(texts(home).containsAll(listOf("滤镜", "文字", "涂鸦", "调节", "裁剪", "旋转", "模糊", "图像增强", "变形")))
        assertTrue(editor.binding.tvSave.isEnabled)
        assertFalse(editor.isFinishing)
        // The picture and its tool row end where the footer starts.
        assertTrue(editor.binding.flFoot.height > 0)
        assertEquals(editor.binding.flFoot.top, editor.findViewById<View>(R.id.ll_foot_tool)!!.bottom)

        // The nav switches to the beauty tab and back, and leaves the editor open.
        foot<View>(R.id.fl_right).performClick()
        idle()
        assertTrue(texts(home).contains("人脸美颜"))
        assertFalse(texts(home).contains("滤镜"))
        foot<View>(R.id.fl_left).performClick()
        idle()
        assertTrue(texts(home).contains("滤镜"))
        assertFalse(editor.isFinishing)
    }

    @Test
    fun rotateThenCropCommitTheirResults() {
        open()
        clickItem(5) // 旋转
        clickItem(0) // 旋转90度
        leaveTool(R.id.iv_confirm)
        // Rotating 60x40 by 90 degrees swaps the sides to 40x60. The shown bitmap must be the very
        // object that was committed.
        assertEquals(40 to 60, committed().width to committed().height)
        assertSame(committed(), shown())

        clickItem(4) // 裁剪
        clickItem(1) // 1:1
        leaveTool(R.id.iv_confirm)
        // A 1:1 crop of 40x60 keeps the shorter side, giving 40x40.
        assertEquals(40 to 40, committed().width to committed().height)
        assertSame(committed(), shown())
    }

    /** The layer drawn on lies within the content area's width. */
    private fun assertLayerFits() = assertTrue(editor.binding.flSurfaceView.getChildAt(0).width <= editor.binding.flContent.width)

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun graffitiAndTextAreDrawnIntoAPortraitPicture() {
        // A portrait picture on a portrait screen. assertLayerFits checks that the drawing layer
        // is no wider than the content area.
        val picture = open(30, 40)
        clickItem(2) // 涂鸦
        assertLayerFits()
        val paint = editor.binding.flSurfaceView.findViewById<CustomPaintView>(R.id.customView)!!
        // The stroke runs across the middle, from 10 px inside the left edge to 10 px inside the
        // right.
        paint.touch(MotionEvent.ACTION_DOWN, 10f, paint.height / 2f)
        paint.touch(MotionEvent.ACTION_MOVE, paint.width - 10f, paint.height / 2f)
        paint.touch(MotionEvent.ACTION_UP, paint.width - 10f, paint.height / 2f)
        leaveTool(R.id.iv_confirm)
        val drawn = committed()
        assertEquals(30 to 40, drawn.width to drawn.height)
        assertFalse(sameImage(picture, drawn))

        clickItem(1) // 文字
        assertLayerFits()
        foot<EditText>(R.id.et_input).setText("早安")
        idle()
        leaveTool(R.id.iv_confirm)
        assertEquals(30 to 40, committed().width to committed().height)
        // Compared with the picture after graffiti, so the text must add a change of its own.
        assertFalse(sameImage(drawn, committed()))
    }

    @Test
    fun blurChangesThePictureAndCancelRestoresIt() {
        val picture = open()
        clickItem(6) // 模糊
        val intensity = foot<SliderView>(R.id.slideIntensity)
        intensity.getSeekBar().progress = 800
        // Setting progress in code ends no drag, so the release callback is called directly to
        // start the blur.
        intensity.onStopTrackingTouch(intensity.getSeekBar())
        // The preview shows as a bitmap other than the committed one, and cancel must bring the
        // committed original back.
        Stage.until("the blurred picture") { shown() !== committed() }
        assertFalse(sameImage(picture, shown()))

        leaveTool(R.id.iv_cancel)
        assertSame(committed(), shown())
        assertTrue(sameImage(picture, committed()))
    }

    @Test
    fun blurWithNoPictureCachedEndsItsThread() {
        open()
        CacheMemoryUtils.getInstance().remove(editor.cacheKey)
        val blur = ThreadGroup("blur")
        // A thread started inside this one joins its ThreadGroup by default, so an empty group
        // means every thread the blur spawned has ended.
        Thread(blur) { LoadFunctionOfFuzzy(editor.editBuild)(0.5f, 10f, null) }.apply { start(); join() }
        Stage.until("the blur threads' end") { blur.activeCount() == 0 }
    }

    @Test
    fun saveWithNoWorkingImageSaysSoAndStays() {
        open()
        CacheMemoryUtils.getInstance().remove(editor.cacheKey)
        editor.binding.tvSave.performClick()
        idle()
        assertEquals("保存失败", StandInSession.toast())
        assertNull(shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun saveWritesTheAlbumFileAndBackAsksBeforeLeaving() {
        open()
        editor.binding.tvSave.performClick()
        idle()
        // The saved file is the last media entry inserted, and its _data path is decoded to check
        // the full 60x40 size.
        val saved = File(DeviceMedia.inserted.last().getAsString(MediaStore.MediaColumns.DATA)).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(60 to 40, saved.width to saved.height)
        assertEquals(MainActivity2::class.java.name, shadowOf(editor).nextStartedActivity.component?.className)

        // Looked up afresh in the editor's own window each time, so it returns null once the
        // prompt is gone.
        val dialog = { editor.window.decorView.findViewById<TextView>(R.id.tv_info) }
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idle()
        assertEquals("退出将不保存编辑效果?", dialog()!!.text.toString())
        editor.window.decorView.findViewById<View>(R.id.tv_cancel)!!.performClick()
        idle()
        assertNull(dialog())
        assertFalse(editor.isFinishing)

        // The back icon must bring up the same prompt as the back key.
        editor.binding.ivBack.performClick()
        idle()
        assertEquals("退出将不保存编辑效果?", dialog()!!.text.toString())
        editor.window.decorView.findViewById<View>(R.id.tv_confirm)!!.performClick()
        idle()
        assertTrue(editor.isFinishing)
    }
}

package com.jalvivan.module_home.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvivan.lib_net.core.BaseRetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureEditActivityTest {

    @Before
    fun backendRunning() {
        BaseRetrofitManager.initRetrofit(StandInServer.shared(), 0, BaseRetrofitManager.buildHeaderListener)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun opensThePictureAndShowsTheHomePanel() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "edit.png")
        val picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, PictureEditActivity::class.java)
            .putExtra("PATH", file.path).putExtra("PAGE_TYPE", "TYPE_PICTURE_EDIT")
        val editor = Robolectric.buildActivity(PictureEditActivity::class.java, intent).setup().get()

        val end = System.currentTimeMillis() + 20_000
        while (editor.binding.ivCover.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val shown = (editor.binding.ivCover.drawable as BitmapDrawable).bitmap
        assertEquals(60, shown.width)
        assertEquals(Color.RED, shown.getPixel(5, 5))
        assertEquals(View.GONE, editor.binding.flLoad.visibility)
        val home = editor.editBuild.editHomeView.root
        assertSame(home, editor.binding.flFoot.getChildAt(0))
        assertTrue(texts(home).containsAll(listOf("滤镜", "文字", "涂鸦", "调节", "裁剪", "旋转", "模糊", "图像增强", "变形")))
        assertTrue(editor.binding.tvSave.isEnabled)
        assertFalse(editor.isFinishing)
    }
}

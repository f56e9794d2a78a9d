package com.jalvivan.module_home.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.other.aliyun.OssManager
import com.jalvivan.module_home.utils.VIPDialog
import com.jalvivan.pictureEdit.EditTitleBarView
import com.wellemex.libdatarepository.bean.UserInfoBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.time.Duration

/** The editor's tools that upload the image and call the cloud AI stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureEditCloudToolsTest {
    private lateinit var base: String
    private val cache get() = CacheMemoryUtils.getInstance()

    @Before
    fun standIns() {
        base = StandInServer.shared()
        BaseRetrofitManager.initRetrofit(base, 0, BaseRetrofitManager.buildHeaderListener)
        OssManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun notVip() = UserInfoUtils.getInstance().setUserInfo(null)

    /** The editor's memory cache outlives a test, as the user does; a pending result would leak. */
    @After
    fun noPictures() = cache.clear()

    private fun vip() = UserInfoUtils.getInstance().setUserInfo(UserInfoBean().apply { level = 1 })

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun open(): PictureEditActivity {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "edit.png")
        val picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, PictureEditActivity::class.java).putExtra("PATH", file.path)
        val editor = Robolectric.buildActivity(PictureEditActivity::class.java, intent).setup().get()
        waitFor { editor.binding.ivCover.drawable != null }
        return editor
    }

    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the panel item titled text. */
    private fun tap(editor: PictureEditActivity, text: String) {
        (find(editor.binding.flFoot, text)!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun cover(editor: PictureEditActivity) = (editor.binding.ivCover.drawable as BitmapDrawable).bitmap

    private fun confirm(editor: PictureEditActivity) {
        editor.binding.flFoot.findViewById<EditTitleBarView>(R.id.titleBar)!!.onClickOfConfirm!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun faceBeautyResultBecomesTheCommittedImageOnConfirm() {
        vip()
        val editor = open()
        val original = cache.get<Bitmap>(editor.cacheKey)
        editor.editBuild.editHomeView.navBar.toggleMenu(1)
        tap(editor, "人脸美颜")
        waitFor { editor.binding.flLoad.visibility == View.GONE }
        tap(editor, "美白")
        waitFor { cache.get<Bitmap>(editor.cacheTemporaryKey) != null }
        val pending = cache.get<Bitmap>(editor.cacheTemporaryKey)
        assertSame(pending, cover(editor))
        assertTrue(pending !== original)

        confirm(editor)
        assertSame(pending, cache.get<Bitmap>(editor.cacheKey))
        assertSame(editor.editBuild.editHomeView.root, editor.binding.flFoot.getChildAt(0))
        assertSame(pending, cover(editor))
    }

    @Test
    fun enhancementForANonVipUserOpensTheVipDialogAndCallsNothing() {
        val editor = open()
        tap(editor, "图像增强")
        tap(editor, "色彩")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(editor.supportFragmentManager.fragments.any { it is VIPDialog })
        assertNull(editor.aliImgUrl)
        assertNull(cache.get<Bitmap>(editor.cacheTemporaryKey))
        assertNotNull(find(editor.binding.flFoot, "无损放大"))
        assertEquals(View.GONE, editor.binding.flLoad.visibility)
    }

    @Test
    fun losslessEnlargementCommitsThePictureTwiceTheSize() {
        vip()
        val editor = open()
        tap(editor, "图像增强")
        tap(editor, "无损放大")
        waitFor { cover(editor).width == 120 }
        confirm(editor)
        val committed = cache.get<Bitmap>(editor.cacheKey)
        assertEquals(120 to 80, committed.width to committed.height)
        assertSame(committed, cover(editor))
    }

    @Test
    fun aCloudErrorShowsItsMessageAndKeepsTheImage() {
        vip()
        val editor = open()
        val original = cache.get<Bitmap>(editor.cacheKey)
        tap(editor, "图像增强")
        // The uploaded copy is gone from the store when the cloud fetches it.
        val missing = "${base}oss/missing.png"
        editor.aliImgUrl = missing
        tap(editor, "清晰度")
        val message = "The image $missing cannot be downloaded.(InvalidImage.Download)"
        waitFor { ShadowToast.shownToastCount() > 0 && find(ShadowToast.getLatestToast().view!!, message) != null }
        assertNotNull(find(ShadowToast.getLatestToast().view!!, message))
        assertSame(original, cover(editor))
        assertEquals(View.GONE, editor.binding.flLoad.visibility)

        confirm(editor)
        assertSame(original, cache.get<Bitmap>(editor.cacheKey))
        assertSame(original, cover(editor))
    }
}

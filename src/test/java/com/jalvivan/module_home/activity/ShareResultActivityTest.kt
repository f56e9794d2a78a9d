/*
 * Follows ShareResultActivity from start to finish under Robolectric. A 30 by 20 bitmap is put in
 * the memory cache, and the screen is given only its key. The screen saves the bitmap to the
 * device media store and shares it with an ACTION_SEND aimed at the WeChat package. Its next
 * button then runs the caller's callback and finishes the screen.
 */
package com.jalvivan.module_home.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.module_home.DeviceMedia
import com.jalvivan.module_home.activity.function.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareResultActivityTest {

    @Test
    fun savesTheResultToTheAlbumSharesItToWeChatAndGoesOn() {
        Stage.start()
        val app = RuntimeEnvironment.getApplication()
        // Registers a package under this name with the package manager, so the WeChat share target
        // is present.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        CacheMemoryUtils.getInstance().put("CACHE_BITMAP_SHARE", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888))
        var next = false
        // Passes the launching activity, the cache key and two callbacks. The first one sets next
        // and is the one tvNext must call.
        ShareResultActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "CACHE_BITMAP_SHARE", { next = true }, {})
        // Stage.nextStarted gives the intent that start issued, and the screen is built from it.
        val screen = Robolectric.buildActivity(ShareResultActivity::class.java, Stage.nextStarted()).setup().get()
        Stage.until("the saved picture") { DeviceMedia.inserted.isNotEmpty() }
        // The saved file is decoded from the _data column of the single inserted row. A width of
        // 30 shows the cached bitmap was written at its own size.
        assertEquals(30, BitmapFactory.decodeFile(DeviceMedia.inserted.single().getAsString("_data")).width)

        screen.binding.ivShareWechat.performClick()
        val send = Stage.nextStarted()!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.tencent.mm", send.component?.packageName)

        screen.binding.tvNext.performClick()
        assertTrue(next)
        assertTrue(screen.isFinishing)
    }
}

/*
 * Checks MainActivity2's home screen. The edit and camera hall entries must start the right
 * screens, its banner timer thread must end on destroy, and taking a photo must write into the
 * app's DCIM folder through DeviceMedia. Entries are found by their visible text, and click idles
 * the main looper after each tap so started intents are recorded.
 */
package com.jalvivan.module_home.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.AppUtils
import com.jalvivan.module_home.DeviceMedia
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivity2Test {
    private val app = RuntimeEnvironment.getApplication()

    private fun click(activity: Activity, text: String) {
        val found = ArrayList<View>()
        // Matches views whose text contains the given string, ignoring case. single() then fails
        // if none or more than one view matches.
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editOpensThePhotoSelectionAndTheCameraHallItsTwoPages() {
        val home = Robolectric.buildActivity(MainActivity2::class.java).setup().get()

        click(home, "图片编辑")
        val select = shadowOf(app).nextStartedActivity
        assertEquals(SelectPhotoActivity::class.java.name, select.component?.className)
        assertEquals("TYPE_PICTURE_EDIT", select.getStringExtra("PAGE_TYPE"))

        click(home, "相机馆")
        val hallIntent = shadowOf(app).nextStartedActivity
        assertEquals(CameraHouseActivity::class.java.name, hallIntent.component?.className)
        val hall = Robolectric.buildActivity(CameraHouseActivity::class.java, hallIntent).setup().get()
        val pages = hall.findViewById<ViewPager>(R.id.viewpager)!!
        assertEquals(2, pages.adapter!!.count)
        hall.findViewById<RadioButton>(R.id.radioBtn2)!!.performClick()
        assertEquals(1, pages.currentItem)
    }

    @Test
    fun closingTheHomeScreenEndsItsBannerTimer() {
        // java.util.Timer names its threads Timer-0, Timer-1 and so on, so the prefix picks out
        // timer threads.
        fun timers() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }
        val before = timers()
        val home = Robolectric.buildActivity(MainActivity2::class.java).setup()
        // Threads alive before setup are subtracted, leaving only those the home screen started.
        val started = timers() - before.toSet()
        home.destroy()

        // Each thread gets up to two seconds to end after destroy before isAlive is checked.
        started.forEach { it.join(2000) }
        assertEquals(1, started.size)
        assertFalse(started.single().isAlive)
    }

    @Test
    fun cameraWritesThePhotoIntoTheAppFolder() {
        // Resets DeviceMedia's lists and registers it, so the camera's media entry is the only
        // insert.
        DeviceMedia.install()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(MainActivity2::class.java).setup().get()

        click(home, "拍照")
        val capture = shadowOf(home).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The device camera writes the picture where the media entry it was handed points.
        val target = File(DeviceMedia.inserted.single().getAsString("_data"))
        // The entry's path must sit in a DCIM folder named after the app.
        assertTrue(target.parentFile!!.path.endsWith("/DCIM/" + AppUtils.getAppName()))
        target.parentFile!!.mkdirs()
        // Writes 2048 bytes at that path, as the camera would before returning, so the app finds a
        // non-empty file.
        target.writeBytes(ByteArray(2048))
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("图片保存成功", StandInSession.toast())
    }
}

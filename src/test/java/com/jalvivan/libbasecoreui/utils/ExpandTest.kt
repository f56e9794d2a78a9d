/*
 * Checks that ImageView.load(null) stops an earlier load still in flight, so that load's image
 * never replaces what the null load left.
 */
package com.jalvivan.libbasecoreui.utils

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import java.io.File
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpandTest {

    @Test
    fun aNullUrlDropsTheImageStillLoading() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(activity.cacheDir, "earlier.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = ImageView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(50, 50)
            // The view gets a real 50 by 50 size before any load starts.
            layout(0, 0, 50, 50)
        }

        view.load("file://${file.path}")
        view.load(null)
        // Whatever the null load left, possibly no drawable at all, is the expected final state.
        val cleared = view.drawable
        // Time enough for the earlier load to finish and post its image.
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // assertSame checks identity, so any drawable set later fails the test, even one showing
        // the same pixels.
        assertSame(cleared, view.drawable)
    }
}

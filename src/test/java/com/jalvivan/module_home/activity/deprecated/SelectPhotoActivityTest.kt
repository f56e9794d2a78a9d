/*
 * Tests the two photo pickers, SelectPhotoActivity and SelectPhotoResultActivity, against the
 * photo list in DeviceMedia. selectPhoto writes two files of random bytes under the app's
 * DCIM/Camera folder, grants camera and storage permissions, and opens the editor's picker.
 * pickers also opens the result picker and waits until each grid has bound both photos. The tests
 * check three things: a rescan reaches the grid only through the main thread, a camera shot goes
 * to the top of the grid, and a tapped photo opens PictureEditActivity with its path.
 */
package com.jalvivan.module_home.activity.deprecated

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.module_home.DeviceMedia
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.activity.PictureEditActivity
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.utils.CameraUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class SelectPhotoActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The editor's picker on two photos. */
    private fun selectPhoto(): SelectPhotoActivity {
        val camera = File(app.getExternalFilesDir(null), "DCIM/Camera").apply { mkdirs() }
        DeviceMedia.install()
        // The files are only listed, counted and bound in the grid, never checked as images.
        DeviceMedia.photos += listOf("new.png", "old.png").map { File(camera, it).apply { writeBytes(Random.nextBytes(4096)) } }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(SelectPhotoActivity::class.java,
            Intent(app, SelectPhotoActivity::class.java).putExtra("PAGE_TYPE", "TYPE_PICTURE_EDIT")).setup().get()
    }

    /** Both pickers on two photos, each with the grid showing them. */
    private fun pickers(): List<Pair<Activity, RecyclerView>> {
        val select = selectPhoto()
        // a pick keeps the picker open
        SelectPhotoResultActivity.start(select) { false }
        return listOf(select, Robolectric.buildActivity(SelectPhotoResultActivity::class.java).setup().get()).map { picker ->
            val grid = picker.findViewById<RecyclerView>(R.id.list)!!
            // A view holder at position 1 means both photos are bound.
            StandInSession.waitFor { grid.findViewHolderForAdapterPosition(1) != null }
            picker to grid
        }
    }

    @Test
    fun aRescanLeavesTheGridsListAloneUntilTheMainThreadTakesItsResult() {
        for ((picker, grid) in pickers()) {
            // A third file joins the list before GO_BACK_NEXT is sent to whichever picker this is.
            DeviceMedia.photos += File(DeviceMedia.photos[0].parentFile, "third.png").apply { writeBytes(Random.nextBytes(4096)) }
            (picker as? SelectPhotoActivity)?.onBusEvent(EventEntity(EventBusConstants.GO_BACK_NEXT))
            (picker as? SelectPhotoResultActivity)?.onBusEvent(EventEntity(EventBusConstants.GO_BACK_NEXT))
            // the scan, on a pool thread, has long ended
            Thread.sleep(1000)
            // After a full second the adapter must still report 2, because the scan's list reaches
            // it only when the main looper runs, which the waitFor below lets happen.
            assertEquals(2, grid.adapter!!.itemCount)
            StandInSession.waitFor { grid.adapter!!.itemCount == 3 }
            assertEquals(3, grid.adapter!!.itemCount)
            // Takes the third photo off the list again, so the next picker in the loop starts from
            // two.
            DeviceMedia.photos.removeAt(2)
        }
    }

    @Test
    fun aCameraPhotoIsInsertedFirstInTheAllImagesGrid() {
        for ((picker, grid) in pickers()) {
            val first = grid.findViewHolderForAdapterPosition(0)
            val shot = File(app.filesDir, "shot.png").apply { writeBytes(Random.nextBytes(4096)) }
            (picker as CameraUtil.OnCameraListener).onSelected(shot)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(3, grid.adapter!!.itemCount)
            // The same holder that was at 0 now sits at 1, so the shot went in at position 0 and
            // the earlier items moved down without being replaced.
            assertSame(first, grid.findViewHolderForAdapterPosition(1))
        }
    }

    @Test
    fun theChosenPhotoGoesToTheEditor() {
        val select = selectPhoto()
        val grid = select.findViewById<RecyclerView>(R.id.list)!!
        StandInSession.waitFor { grid.adapter!!.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Position 1 is the second photo, so the PATH extra must be DeviceMedia.photos[1].
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val editor = shadowOf(app).nextStartedActivity
        assertEquals(PictureEditActivity::class.java.name, editor.component?.className)
        assertEquals(DeviceMedia.photos[1].path, editor.getStringExtra("PATH"))
        assertEquals("TYPE_PICTURE_EDIT", editor.getStringExtra("PAGE_TYPE"))
    }
}

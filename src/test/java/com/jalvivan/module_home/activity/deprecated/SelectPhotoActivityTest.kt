package com.jalvivan.module_home.activity.deprecated

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.module_home.DeviceMedia
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.activity.PictureEditActivity
import org.junit.Assert.assertEquals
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

    @Test
    fun theChosenPhotoGoesToTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        val camera = File(app.getExternalFilesDir(null), "DCIM/Camera").apply { mkdirs() }
        DeviceMedia.install()
        DeviceMedia.photos += listOf("new.png", "old.png").map { File(camera, it).apply { writeBytes(Random.nextBytes(4096)) } }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val select = Robolectric.buildActivity(SelectPhotoActivity::class.java,
            Intent(app, SelectPhotoActivity::class.java).putExtra("PAGE_TYPE", "TYPE_PICTURE_EDIT")).setup().get()
        val grid = select.findViewById<RecyclerView>(R.id.list)!!
        StandInSession.waitFor { grid.adapter!!.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val editor = shadowOf(app).nextStartedActivity
        assertEquals(PictureEditActivity::class.java.name, editor.component?.className)
        assertEquals(DeviceMedia.photos[1].path, editor.getStringExtra("PATH"))
        assertEquals("TYPE_PICTURE_EDIT", editor.getStringExtra("PAGE_TYPE"))
    }
}

package com.jalvivan.module_home.activity.deprecated

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.module_home.R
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

    /** The device's media store: the images in [photos], newest first. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                photos.forEach { file ->
                    addRow(projection!!.map {
                        when (it) {
                            MediaStore.Files.FileColumns.DATA -> file.path
                            MediaStore.Files.FileColumns.MIME_TYPE -> "image/png"
                            MediaStore.Files.FileColumns.SIZE -> file.length()
                            else -> 0
                        }
                    })
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        val photos = mutableListOf<File>()
    }

    @Test
    fun theChosenPhotoGoesToTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        val camera = File(app.getExternalFilesDir(null), "DCIM/Camera").apply { mkdirs() }
        photos.clear()
        photos += listOf("new.png", "old.png").map { File(camera, it).apply { writeBytes(Random.nextBytes(4096)) } }
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val select = Robolectric.buildActivity(SelectPhotoActivity::class.java,
            Intent(app, SelectPhotoActivity::class.java).putExtra("PAGE_TYPE", "TYPE_PICTURE_EDIT")).setup().get()
        val grid = select.findViewById<RecyclerView>(R.id.list)!!
        val end = System.currentTimeMillis() + 10_000
        while (grid.adapter!!.itemCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val editor = shadowOf(app).nextStartedActivity
        assertEquals(PictureEditActivity::class.java.name, editor.component?.className)
        assertEquals(photos[1].path, editor.getStringExtra("PATH"))
        assertEquals("TYPE_PICTURE_EDIT", editor.getStringExtra("PAGE_TYPE"))
    }
}

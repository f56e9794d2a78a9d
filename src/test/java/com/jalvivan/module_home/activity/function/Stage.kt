package com.jalvivan.module_home.activity.function

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.activity.ShareResultActivity
import com.jalvivan.module_home.other.aliyun.OssManager
import com.wellemex.libdatarepository.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File
import java.time.Duration
import kotlin.random.Random

/**
 * What the function screens' tests run against: the stand-ins of stubs/server, a signed-in user,
 * and the device's media store holding the photos a test puts there.
 */
object Stage {
    lateinit var base: String
    lateinit var album: Album
    private val app get() = RuntimeEnvironment.getApplication()

    fun start(vip: Boolean = false) {
        base = StandInServer.shared()
        BaseRetrofitManager.initRetrofit(base, 0, BaseRetrofitManager.buildHeaderListener)
        OssManager.init(app)
        UserInfoUtils.getInstance().setToken("token")
        UserInfoUtils.getInstance().setUserInfo(UserInfoBean().apply { level = if (vip) 1 else 0 })
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        album = Robolectric.setupContentProvider(Album::class.java, "media")
    }

    /** A photo in the album, 64x48 pixels of noise. */
    fun photo(): String {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        val random = Random(album.files.size)
        for (x in 0 until 64) for (y in 0 until 48) bitmap.setPixel(x, y, random.nextInt() or (0xff shl 24))
        val file = File(app.filesDir, "photo${album.files.size}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        album.files += file
        return file.path
    }

    fun until(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "waited in vain for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Lets more than half a second pass, as between a user's taps on the same button. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun find(view: View, text: String): View? = if ((view as? TextView)?.text?.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

    /** Whether the activity's window shows the text. */
    fun shows(activity: Activity, text: String) = find(activity.window.decorView, text) != null

    /** Taps what shows the text inside root: the nearest view that takes clicks. */
    fun tap(root: View, text: String) {
        var view = find(root, text) ?: error("no $text")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Clicks next on a result screen; answers the share screen it starts. */
    fun share(next: View): Intent {
        next.performClick()
        var intent: Intent? = null
        until("the share screen") { intent = nextStarted(); intent != null }
        assertEquals(ShareResultActivity::class.java.name, intent!!.component?.className)
        return intent!!
    }

    /** Picks the album's newest photo in the photo picker the screen has just opened; answers what the pick starts. */
    fun pickInPicker(): Intent? {
        val intent = nextStarted()
        assertEquals(SelectPhotoResultActivity::class.java.name, intent?.component?.className)
        val picker = Robolectric.buildActivity(SelectPhotoResultActivity::class.java, intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.list)!!
        until("the album") { (grid.adapter?.itemCount ?: 0) > 0 && grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        return nextStarted()
    }

    /** The device's media store: answers every query with the files it holds, newest first, and takes inserts as new files. */
    class Album : ContentProvider() {
        val files = mutableListOf<File>()

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): MatrixCursor {
            val columns = projection ?: arrayOf(MediaColumns._ID, MediaColumns.DATA)
            val cursor = MatrixCursor(columns)
            val id = uri.lastPathSegment?.toIntOrNull()
            files.indices.reversed().filter { id == null || id == it + 1 }.forEach { i ->
                val file = files[i]
                cursor.addRow(columns.map {
                    when (it) {
                        MediaColumns._ID -> i + 1
                        MediaColumns.DATA -> file.path
                        MediaColumns.DISPLAY_NAME -> file.name
                        MediaColumns.MIME_TYPE -> "image/png"
                        MediaColumns.SIZE -> file.length()
                        else -> 0
                    }
                })
            }
            return cursor
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val file = File(context!!.filesDir, values!!.getAsString(MediaColumns.DISPLAY_NAME)).apply { createNewFile() }
            files += file
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri) = "image/png"
    }
}

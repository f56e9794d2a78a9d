package com.jalvivan.module_home.activity.function

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.module_home.DeviceMedia
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.activity.PictureEditActivity
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.activity.ShareResultActivity
import com.jalvivan.module_home.other.aliyun.OssManager
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File
import java.time.Duration
import kotlin.random.Random

/**
 * What the function screens' tests run against: the stand-ins of stubs/server (backend, object
 * store, cloud AI), a tourist signed in (VIP only by the test's own say), and the device's media
 * store with the photos a test puts there.
 */
object Stage {
    /**
     * Set by start; reading it before start throws, since it is lateinit.
     */
    lateinit var base: String
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Call at the start of each test. The level is set after tourist(), which signs in the user
     * whose level it overwrites: 1 makes a VIP, 0 does not.
     */
    fun start(vip: Boolean = false) {
        base = StandInServer.shared()
        StandInSession.start()
        OssManager.init(app)
        StandInSession.tourist()
        UserInfoUtils.getInstance().userInfo.level = if (vip) 1 else 0
        // Grants what the camera and album ask for, so no permission prompt stops a flow.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        DeviceMedia.install()
    }

    /** A new photo in the album, 64x48 pixels of noise. */
    fun photo(): String {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        // Seeded by the album's size, so each photo differs from the others yet comes out the same
        // on every run: the first uses seed 0, the second seed 1.
        val random = Random(DeviceMedia.photos.size)
        // Alpha is forced to 0xff, so every pixel is opaque.
        for (x in 0 until 64) for (y in 0 until 48) bitmap.setPixel(x, y, random.nextInt() or (0xff shl 24))
        val file = File(app.filesDir, "photo${DeviceMedia.photos.size}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Index 0 keeps the newest photo first, which is the one pickInPicker picks.
        DeviceMedia.photos.add(0, file)
        return file.path
    }

    /** Opens the picture editor on picture, as the album's pick does, and waits until it shows it. */
    fun edit(picture: Bitmap): PictureEditActivity {
        // nanoTime keeps each file name unique across calls.
        val file = File(app.cacheDir, "edit-${System.nanoTime()}.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, PictureEditActivity::class.java)
            .putExtra("PATH", file.path).putExtra("PAGE_TYPE", "TYPE_PICTURE_EDIT")
        val editor = Robolectric.buildActivity(PictureEditActivity::class.java, intent).setup().get()
        until("the picture") { editor.binding.ivCover.drawable != null }
        // Runs 2 more seconds of delayed main-looper work after the picture shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return editor
    }

    /** Signs the user out again, so that no later test meets a VIP. */
    fun end() = UserInfoUtils.getInstance().clearLoginInfo()

    /**
     * Polls done for up to 20 s. met keeps the last result, and a timeout fails naming what was
     * awaited.
     */
    fun until(what: String, done: () -> Boolean) {
        var met = false
        StandInSession.waitFor(20_000) { done().also { met = it } }
        check(met) { "waited in vain for $what" }
    }

    /** Lets more than half a second pass, as between a user's taps on the same button. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each call takes one started intent from the queue, so the next call answers the following
     * one or null.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Depth-first search for the first TextView, or subclass, whose text equals text exactly.
     */
    private fun find(view: View, text: String): View? = if ((view as? TextView)?.text?.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

    /** Whether the activity's window shows the text. */
    fun shows(activity: Activity, text: String) = find(activity.window.decorView, text) != null

    /** Taps what shows the text inside root: the nearest view that takes clicks. */
    fun tap(root: View, text: String) {
        var view = find(root, text) ?: error("no $text")
        // Climbs to the nearest ancestor with a click listener; past the decor view, the parent is
        // no View and the cast throws.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Clicks next on a result screen; answers the share screen it starts. */
    fun share(next: View): Intent {
        next.performClick()
        var intent: Intent? = null
        // Polls, because the start may only come after replies from the backend.
        until("the share screen") { intent = nextStarted(); intent != null }
        assertEquals(ShareResultActivity::class.java.name, intent!!.component?.className)
        return intent!!
    }

    /** Picks the album's newest photo in the photo picker the screen has just opened; answers what the pick starts. */
    fun pickInPicker(): Intent? {
        val intent = nextStarted()
        // The screen must have started the photo picker; its intent is replayed into a picker
        // built here.
        assertEquals(SelectPhotoResultActivity::class.java.name, intent?.component?.className)
        val picker = Robolectric.buildActivity(SelectPhotoResultActivity::class.java, intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.list)!!
        // Waits until item 0 is bound and not just counted, so that it can be clicked.
        until("the album") { (grid.adapter?.itemCount ?: 0) > 0 && grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // null when the pick starts nothing.
        return nextStarted()
    }
}

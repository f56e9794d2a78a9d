/*
 * Runs the app's launch path under Robolectric on a 360x760dp xhdpi screen. start points Retrofit
 * at the server, builds LauncherActivity, shoots the privacy dialog and confirms it. It then polls
 * for the activity the splash starts, builds that activity and shoots it after letting it settle.
 * shot idles the main looper, draws the window and any dialog still showing, and saves the image
 * under a running number.
 */
package com.jalvivan.nightcamera

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.jalvivan.lib_net.core.BaseRetrofitManager
import com.jalvivan.module_home.activity.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start command of the README, not a test (`mvn test` leaves it out): starts the backend
 * stand-in, launches the app from its launcher entry as a fresh install, accepts the privacy
 * dialog, lets the splash run to the home screen, and writes a screenshot of each screen it
 * reaches to target/screens, printing a line naming its activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    /**
     * The folder is emptied and made again whenever an instance is created, so it holds only this
     * run's shots. count numbers them from 1.
     */
    private val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var count = 0

    @Test
    fun start() {
        // Retrofit gets the server's base URL before any activity starts making requests.
        BaseRetrofitManager.initRetrofit(StandInServer.shared(), 0, BaseRetrofitManager.buildHeaderListener)
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LauncherActivity::class.java)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        // The privacy dialog is expected to be the latest dialog right after the launcher's setup.
        val privacy = ShadowDialog.getLatestDialog()
        shot(launcher, privacy)
        privacy.findViewById<View>(com.jalvivan.libbasecoreui.R.id.tv_confirm)!!.performClick()

        var next: Intent? = null
        var splash = false
        // Allows up to 30 s of wall time. Each pass advances the main looper by 100 ms and also
        // sleeps 20 ms of real time for work done off the main thread.
        val end = System.currentTimeMillis() + 30_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // Only the first pass shoots the launcher, showing the splash once.
            if (!splash) shot(launcher).also { splash = true }
            next = shadowOf(app).nextStartedActivity
        }
        if (next == null) {
            shot(launcher)
            throw AssertionError("the splash did not open the home screen")
        }
        // The class named in the started intent is loaded and built, so whichever activity the
        // splash opens gets built and shown.
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        // Twenty rounds give the home screen 2 s of looper time and about 1 s of real time before
        // its shot.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        shot(home)
    }

    /** Draws the activity's window, and a dialog shown over it, into a PNG. */
    private fun shot(activity: Activity, dialog: Dialog? = null) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // createBitmap throws if the decor view has zero width or height, so the window must
        // already be laid out here.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        var name = activity.javaClass.simpleName
        if (dialog != null && dialog.isShowing) {
            val view = dialog.window!!.decorView
            // 0x99 is 153 of 255, a dim of about 60% black behind the dialog.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            // Centres the dialog's decor view. For example, a 720-pixel-wide root (360dp at xhdpi)
            // and a 600-pixel dialog give an offset of 60.
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            name += "+" + dialog.javaClass.simpleName
        }
        // count is raised before formatting, so the first file is named 01-LauncherActivity plus
        // the dialog's class name.
        val file = File(dir, "%02d-%s.png".format(++count, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $count: ${activity.javaClass.name}${if (dialog != null) " with " + dialog.javaClass.name else ""} -> $file")
    }
}

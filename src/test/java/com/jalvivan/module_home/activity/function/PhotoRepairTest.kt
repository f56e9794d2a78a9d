/*
 * Tests the photo-repair result screen against the server at Stage.base. @Before signs in a VIP
 * and adds one album photo, whose path the tests pass as the PATH extra, and @After clears the
 * login. The tests cover four cases: the way to the share screen, a screen destroyed before the
 * answer comes, a cloud error shown as text, and an AliFunCore callback arriving when no activity
 * is left.
 */
package com.jalvivan.module_home.activity.function

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.EncryptUtils
import com.jalvivan.aliyun.AliFunCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoRepairTest {
    @After
    fun signOut() = Stage.end()

    private lateinit var photo: String

    @Before
    fun vipUserWithAPhoto() {
        Stage.start(vip = true)
        photo = Stage.photo()
    }

    @Test
    fun aChosenPhotoIsRepairedShownAndReachesTheShareScreen() {
        val intro = Robolectric.buildActivity(PhotoRepairActivity::class.java).setup().get()
        Stage.until("the samples") { intro.binding.llTab.childCount > 0 }
        intro.binding.btnNext.performClick()
        val result = Robolectric.buildActivity(PhotoRepairResultActivity::class.java, Stage.pickInPicker()!!).setup().get()
        Stage.until("the repaired photo") { result.resultURL.isNotEmpty() }
        // The repaired image's URL must lie under the server's oss/ path. Stage.share then checks
        // that the share screen gets the same URL as PATH.
        assertTrue(result.resultURL.startsWith("${Stage.base}oss/"))
        assertEquals(result.resultURL, Stage.share(result.binding.btnNext).getStringExtra("PATH"))
    }

    @Test
    fun leavingBeforeTheRepairHasComeIsNoCrash() {
        val screen = Robolectric.buildActivity(
            PhotoRepairResultActivity::class.java,
            android.content.Intent().putExtra("PATH", photo)
        ).setup()
        // The activity is destroyed first, and the wait still sees resultURL set, so the late
        // answer reaches a destroyed screen without throwing.
        screen.pause().stop().destroy()
        Stage.until("the repaired photo") { screen.get().resultURL.isNotEmpty() }
    }

    @Test
    fun aCloudErrorShowsItsText() {
        // The upload remembered for this photo points at an object the store no longer has.
        val gone = "${Stage.base}oss/gone.png"
        // The cache entry is keyed by the MD5 hex string of the photo's path, so it belongs to
        // this photo.
        CacheDiskUtils.getInstance("OSS").put(EncryptUtils.encryptMD5ToString(photo), gone)
        val result = Robolectric.buildActivity(
            PhotoRepairResultActivity::class.java,
            android.content.Intent().putExtra("PATH", photo)
        ).setup().get()
        // The expected text is the cloud's message followed by its code in parentheses, with the
        // missing object's URL inside it.
        val text = "The image $gone cannot be downloaded.(InvalidImage.Download)"
        Stage.until("the error") { Stage.shows(result, text) }
    }

    @Test
    fun theCloudsAnswerComesWhenTheUserHasLeftEveryScreen() {
        // Once finishAllActivities has run, no screen is open, yet the callback must still run and
        // set error.
        ActivityUtils.finishAllActivities()
        var error: String? = null
        AliFunCore.photoRestoration("${Stage.base}oss/gone.png") { _, msg -> error = msg }
        Stage.until("the answer") { error != null }
    }
}

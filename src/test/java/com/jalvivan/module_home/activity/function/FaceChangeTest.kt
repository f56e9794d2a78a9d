/*
 * Drives the face-change flow under Robolectric. A signed-in user with one album photo opens the
 * intro screen, goes through the photo picker to the result screen, and picks the 古风 template
 * under the 热门 tab. templateChosen runs these steps for both tests. The @After hook clears the
 * login, so the VIP level chosen in Stage.start does not reach later tests.
 */
package com.jalvivan.module_home.activity.function

import com.jalvivan.module_home.utils.VIPDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceChangeTest {
    @After
    fun signOut() = Stage.end()


    private fun templateChosen(vip: Boolean): FaceChangeResultActivity {
        Stage.start(vip)
        Stage.photo()
        val intro = Robolectric.buildActivity(FaceChangeActivity::class.java).setup().get()
        // Next is clicked only once the hint no longer shows, which the test takes as the samples
        // having loaded.
        Stage.until("the samples") { !intro.binding.hint.isShow }
        intro.binding.btnNext.performClick()
        // pickInPicker clicks the album's newest photo, the one Stage.photo just made, and returns
        // the intent that the pick starts. The result screen is built from that intent.
        val screen = Robolectric.buildActivity(FaceChangeResultActivity::class.java, Stage.pickInPicker()!!).setup().get()
        Stage.until("the template tabs") { Stage.shows(screen, "热门") }
        Stage.tap(screen.binding.tabView, "热门")
        Stage.until("the templates") { Stage.shows(screen, "古风") }
        Stage.tap(screen.binding.tabView, "古风")
        return screen
    }

    @Test
    fun aVipUsersPhotoJoinsTheTemplateAndReachesTheShareScreen() {
        val screen = templateChosen(vip = true)
        // Next before the joined face has come shares nothing.
        screen.binding.btnNext.performClick()
        assertNull(Stage.nextStarted())
        Stage.until("the joined face") { screen.resultURL.isNotEmpty() }
        // Stage.pause lets 600 ms pass, as between two taps on one button, before Next is clicked
        // a second time.
        Stage.pause()
        assertTrue(screen.resultURL.startsWith("${Stage.base}oss/"))
        assertEquals(screen.resultURL, Stage.share(screen.binding.btnNext).getStringExtra("PATH"))
    }

    @Test
    fun aUserWhoIsNotVipGetsTheVipDialogAndNoUpload() {
        val screen = templateChosen(vip = false)
        // Without VIP, choosing the template must leave a VIPDialog among the fragments and
        // pathOss null.
        assertTrue(screen.supportFragmentManager.fragments.any { it is VIPDialog })
        assertNull(screen.pathOss)
    }
}

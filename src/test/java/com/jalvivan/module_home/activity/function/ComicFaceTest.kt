/*
 * Covers ComicFaceActivity and ComicFaceResultActivity on a non-VIP Stage session with a photo on
 * the device. @Before opens the intro screen and waits for its styles. choose clicks a style's tab
 * and then next between Stage.pause and Stage.idle. Stage.pickInPicker then completes the photo
 * picker and returns the intent for the result screen. The tests check three things: a free
 * style's effect reaches ShareResultActivity, early clicks and user-change events start nothing,
 * and VIP styles open VIPDialog without loading.
 */
package com.jalvivan.module_home.activity.function

import android.graphics.drawable.BitmapDrawable
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.module_home.activity.ShareResultActivity
import com.jalvivan.module_home.adapter.TypeTabAdapter
import com.jalvivan.module_home.utils.VIPDialog
import com.wellemex.libdatarepository.bean.FunCoverBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComicFaceTest {
    private lateinit var intro: ComicFaceActivity

    @Before
    fun introScreen() {
        Stage.start()
        Stage.photo()
        intro = Robolectric.buildActivity(ComicFaceActivity::class.java).setup().get()
        Stage.until("the styles") { intro.tabList.isNotEmpty() }
    }

    /**
     * The tab is found by style id, so the test does not depend on the tab order.
     */
    private fun choose(styleId: String) {
        Stage.pause()
        intro.tabList.first { it.id == styleId }.view.root.performClick()
        intro.binding.btnNext.performClick()
        Stage.idle()
    }

    private fun tabs(result: ComicFaceResultActivity): List<FunCoverBean> {
        // The list belongs to the adapter, so the wait below sees it fill in place.
        val tabs = (result.binding.tabList.adapter as TypeTabAdapter).mList
        Stage.until("the styles") { tabs.isNotEmpty() }
        return tabs
    }

    @Test
    fun aChosenPhotoReachesTheShareScreenWithItsEffect() {
        // A style this non-VIP user may open.
        choose("D5PY-8SQRJKuJbFPloRWvg")
        val started = Stage.pickInPicker()!!
        assertEquals("D5PY-8SQRJKuJbFPloRWvg", started.getStringExtra("PAGE_TYPE_ID"))
        val result = Robolectric.buildActivity(ComicFaceResultActivity::class.java, started).setup().get()
        val style = tabs(result).first { it.id == "D5PY-8SQRJKuJbFPloRWvg" }
        Stage.until("the effect") { style.isLoad == FunCoverBean.LOAD_TYPE.COMPLETE_IMG }
        // Stage.share clicks btnNext and returns the share intent, whose PATH must be the effect
        // URL under the session's oss path.
        val share = Stage.share(result.binding.btnNext)
        assertTrue(share.getStringExtra("PATH")!!.startsWith("${Stage.base}oss/"))
        val screen = Robolectric.buildActivity(ShareResultActivity::class.java, share).setup().get()
        Stage.until("the result image") { screen.binding.ivCover.drawable != null }
        // The shown image must have the effect's width of 64, the same width the entrance test
        // saves.
        assertEquals(64, (screen.binding.ivCover.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun nextOrAUserChangeBeforeTheStylesHaveComeDoesNothing() {
        // Only created, so the styles are not loaded when next is clicked and the user-change
        // event arrives.
        val early = Robolectric.buildActivity(ComicFaceActivity::class.java).create().get()
        early.binding.btnNext.performClick()
        early.onCommonEvent(EventEntity(EventBusConstants.UPDATE_USER_INFO))
        assertNull(Stage.nextStarted())
    }

    @Test
    fun aVipStyleForAUserWhoIsNotVipOpensTheVipDialogAndNotTheCloud() {
        // A style that, for this user, must open VIPDialog and start nothing.
        choose("VnfDUJWhQCCYqp6gGtoOSA")
        assertTrue(intro.supportFragmentManager.fragments.any { it is VIPDialog })
        assertNull(Stage.nextStarted())

        choose("D5PY-8SQRJKuJbFPloRWvg")
        val result = Robolectric.buildActivity(ComicFaceResultActivity::class.java, Stage.pickInPicker()!!).setup().get()
        val tabs = tabs(result)
        Stage.until("the first effect") { tabs[0].isLoad == FunCoverBean.LOAD_TYPE.COMPLETE_IMG }
        // The second tab is tapped only after the first effect has loaded. It must open VIPDialog,
        // and tabs[1].isLoad staying null shows that no load began.
        result.binding.tabList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Stage.idle()
        assertTrue(result.supportFragmentManager.fragments.any { it is VIPDialog })
        assertNull(tabs[1].isLoad)
    }
}

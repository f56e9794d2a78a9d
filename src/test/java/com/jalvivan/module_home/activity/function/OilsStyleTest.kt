/*
 * Checks the oil-painting flow. With one album photo, Next on the intro screen opens the picker,
 * and the pick starts the result screen with a fixed page type id. Once the first style tab has
 * loaded its image, Next hands that tab's cache key to the share screen. The share screen shows an
 * image 48 pixels high, the height of Stage.photo's 64x48 photo. The second test checks that an
 * early Next or a user change starts nothing.
 */
package com.jalvivan.module_home.activity.function

import android.graphics.drawable.BitmapDrawable
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.module_home.activity.ShareResultActivity
import com.jalvivan.module_home.adapter.TypeTabAdapter
import com.wellemex.libdatarepository.bean.FunCoverBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OilsStyleTest {

    @Test
    fun aChosenPhotoReachesTheShareScreenWithItsPainting() {
        Stage.start()
        Stage.photo()
        val intro = Robolectric.buildActivity(OilsStyleActivity::class.java).setup().get()
        Stage.until("the styles") { intro.binding.llTab.childCount > 0 }
        intro.binding.btnNext.performClick()
        val started = Stage.pickInPicker()!!
        assertEquals("oh_m2HWrRtKNAVpwxIRRUg", started.getStringExtra("PAGE_TYPE_ID"))
        val result = Robolectric.buildActivity(OilsStyleResultActivity::class.java, started).setup().get()
        // mList is the adapter's own list, so the wait below sees the first tab's isLoad change as
        // the painting loads.
        val tabs = (result.binding.tabList.adapter as TypeTabAdapter).mList
        Stage.until("the painting") { tabs.firstOrNull()?.isLoad == FunCoverBean.LOAD_TYPE.COMPLETE_IMG }
        val share = Stage.share(result.binding.btnNext)
        assertEquals(tabs[0].cacheKey, share.getStringExtra("PAGE_CACHE_KEY"))
        val screen = Robolectric.buildActivity(ShareResultActivity::class.java, share).setup().get()
        Stage.until("the result image") { screen.binding.ivCover.drawable != null }
        assertEquals(48, (screen.binding.ivCover.drawable as BitmapDrawable).bitmap.height)
    }

    @Test
    fun nextOrAUserChangeBeforeTheStylesHaveComeDoesNothing() {
        Stage.start()
        // Only create() runs, so the styles have not loaded. Neither Next nor the UPDATE_USER_INFO
        // event may then start an activity.
        val early = Robolectric.buildActivity(OilsStyleActivity::class.java).create().get()
        early.binding.btnNext.performClick()
        early.onCommonEvent(EventEntity(EventBusConstants.UPDATE_USER_INFO))
        assertNull(Stage.nextStarted())
    }
}

/*
 * Tests the sketch flow for a VIP. The intro screen's compare view must hold, as its original, the
 * same pixels as stubs/server/img/grey.png. Next and the picker then start the result screen with
 * a fixed page type id. Once the first tab has loaded, the share intent must carry a PATH under
 * the server's oss/ path.
 */
package com.jalvivan.module_home.activity.function

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jalvivan.module_home.adapter.TypeTabAdapter
import com.jalvivan.module_home.widget.ReferView
import com.wellemex.libdatarepository.bean.FunCoverBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SketchTest {
    @After
    fun signOut() = Stage.end()


    @Test
    fun theSampleGivesItsOriginalAsTheOriginalAndAChosenPhotoReachesTheShareScreen() {
        Stage.start(vip = true)
        Stage.photo()
        val intro = Robolectric.buildActivity(SketchActivity::class.java).setup().get()
        // The compare view labels its second bitmap 原图.
        val originField = ReferView::class.java.getDeclaredField("originBitmap").apply { isAccessible = true }
        Stage.until("the sample") { originField.get(intro.binding.ivCover) != null }
        // Decodes the sample file straight from disk and compares its first pixel with the view's
        // bitmap.
        val original = BitmapFactory.decodeFile("stubs/server/img/grey.png").getPixel(0, 0)
        assertEquals(original, (originField.get(intro.binding.ivCover) as Bitmap).getPixel(0, 0))

        intro.binding.btnNext.performClick()
        val started = Stage.pickInPicker()!!
        assertEquals("69mppC_YS26da_zhfiukzw", started.getStringExtra("PAGE_TYPE_ID"))
        val screen = Robolectric.buildActivity(SketchResultActivity::class.java, started).setup().get()
        val tabs = (screen.binding.tabList.adapter as TypeTabAdapter).mList
        // tabs is the adapter's live list, so the wait sees the first tab reach COMPLETE_IMG.
        Stage.until("the sketch") { tabs.firstOrNull()?.isLoad == FunCoverBean.LOAD_TYPE.COMPLETE_IMG }
        assertTrue(Stage.share(screen.binding.btnNext).getStringExtra("PATH")!!.startsWith("${Stage.base}oss/"))
    }
}

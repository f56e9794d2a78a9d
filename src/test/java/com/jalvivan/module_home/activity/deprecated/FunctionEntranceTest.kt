/*
 * Covers the comic-face entrance path. FunctionEntranceActivity loads styles into its tab strip,
 * and next opens SelectPhotoActivity. A picked photo opens FunctionEntranceActionActivity with the
 * entrance's first style selected. Its effect loads from the session's oss path and is saved
 * through EffectShareActivity into the device media store. One more test checks that next does
 * nothing before the styles arrive. Another points the baidu_ai_endpoint property at a closed
 * local port so that painting and repair show their failure toasts.
 */
package com.jalvivan.module_home.activity.deprecated

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import com.jalvivan.module_home.DeviceMedia
import com.jalvivan.module_home.R
import com.jalvivan.module_home.StandInSession
import com.jalvivan.module_home.activity.function.Stage
import com.jalvivan.module_home.adapter.TypeTabAdapter
import com.wellemex.libdatarepository.bean.FunCoverBean
import com.wellemex.libdatarepository.manager.RepositoryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FunctionEntranceTest {

    /**
     * The adapter's own style list, used both to wait for loading and to find the selected style.
     */
    private fun tabs(activity: Activity) = (activity.findViewById<RecyclerView>(R.id.tabList)!!.adapter as TypeTabAdapter).mList

    @Test
    fun comicFaceWithAChosenPhotoReachesItsEffectAndSavesIt() {
        Stage.start()
        // The app built its services before the test set the stand-in's address.
        RepositoryManager.getInstance().init()
        Stage.photo()
        FunctionEntranceActivity.startOfComicFace(Robolectric.buildActivity(Activity::class.java).setup().get())
        val entrance = Robolectric.buildActivity(FunctionEntranceActivity::class.java, Stage.nextStarted()).setup().get()
        Stage.until("the styles") { tabs(entrance).isNotEmpty() }
        // Waits until the first tab has a view holder, meaning the strip has been laid out.
        Stage.until("the tab strip") { entrance.findViewById<RecyclerView>(R.id.tabList)!!.findViewHolderForAdapterPosition(0) != null }
        // Calls next directly once the styles and the first tab exist.
        entrance.onClickOfNext()

        val picker = Robolectric.buildActivity(SelectPhotoActivity::class.java, Stage.nextStarted()).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.list)!!
        Stage.until("the album") { grid.findViewHolderForAdapterPosition(0) != null }
        // Picks the first photo in the album grid.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Stage.idle()

        val started = Stage.nextStarted()!!
        assertEquals(FunctionEntranceActionActivity::class.java.name, started.component?.className)
        val action = Robolectric.buildActivity(FunctionEntranceActionActivity::class.java, started).setup().get()
        Stage.until("the styles") { tabs(action).isNotEmpty() }
        val style = tabs(action).first { it.isSel }
        // The action screen must select the same style as the entrance's first tab.
        assertEquals(tabs(entrance)[0].id, style.id)
        Stage.until("the effect") { style.isLoad == FunCoverBean.LOAD_TYPE.COMPLETE_IMG }
        assertTrue(style.imageUrlTo!!.startsWith("${Stage.base}oss/"))

        action.onClickOfSave()
        val share = Robolectric.buildActivity(EffectShareActivity::class.java, Stage.nextStarted()).setup().get()
        Stage.until("the saved picture") { DeviceMedia.inserted.isNotEmpty() }
        // The last inserted row is the saved effect, checked by the width of the decoded file.
        assertEquals(64, BitmapFactory.decodeFile(DeviceMedia.inserted.last().getAsString("_data")).width)
        assertTrue(share.saveFile != null)
    }

    @Test
    fun nextBeforeTheStylesHaveComeDoesNothing() {
        Stage.start()
        FunctionEntranceActivity.startOfComicFace(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Only create() runs, and next is called at once, before any style request can answer, so
        // no screen may start.
        Robolectric.buildActivity(FunctionEntranceActivity::class.java, Stage.nextStarted()).create().get().onClickOfNext()
        assertNull(Stage.nextStarted())
    }

    @Test
    fun paintingAndRepairReportTheirFailureWhenTheBaiduServiceRefuses() {
        Stage.start()
        RepositoryManager.getInstance().init()
        val photo = Stage.photo()
        // The old value is kept and restored in finally, so a failed wait still puts the endpoint
        // back for later tests.
        val endpoint = System.getProperty("baidu_ai_endpoint")
        // Port 0 makes the socket take a free port, and closing it leaves nothing listening there,
        // so requests to it are refused.
        System.setProperty("baidu_ai_endpoint", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        try {
            val home = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The last argument chooses the action: painting is given a style id, and repair is
            // given an empty one.
            FunctionEntranceActionActivity.start(home, photo, "oh_m2HWrRtKNAVpwxIRRUg", "TYPE_PAINTING_STYLE")
            Robolectric.buildActivity(FunctionEntranceActionActivity::class.java, Stage.nextStarted()).setup()
            Stage.until("the painting's failure") { StandInSession.toast() == "图片处理失败,请重试!" }
            FunctionEntranceActionActivity.start(home, photo, "", "TYPE_PHOTO_REPAIR")
            Robolectric.buildActivity(FunctionEntranceActionActivity::class.java, Stage.nextStarted()).setup()
            // Only the 加载失败 prefix of the repair toast is matched.
            Stage.until("the repair's failure") { StandInSession.toast()?.startsWith("加载失败") == true }
        } finally {
            System.setProperty("baidu_ai_endpoint", endpoint)
        }
    }
}

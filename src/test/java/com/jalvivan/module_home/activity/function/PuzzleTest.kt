/*
 * Checks the puzzle flow. With two album photos, Next on the preview screen opens a dialog holding
 * a grid. Both grid items are clicked and the positive button confirms them. A non-empty .jpg must
 * then appear in FileUtils.getPicturePath(). The second test checks that an early Next or a user
 * change opens no dialog.
 */
package com.jalvivan.module_home.activity.function

import android.content.DialogInterface
import android.widget.FrameLayout
import android.widget.GridView
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.module_home.utils.FileUtils
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzleTest {

    @Test
    fun theChosenPhotosAreJoinedIntoAPuzzle() {
        Stage.start()
        Stage.photo()
        Stage.photo()
        val intro = Robolectric.buildActivity(PuzzlePreviewActivity::class.java).setup().get()
        Stage.until("the layouts") { intro.binding.llTab.childCount > 0 }
        intro.binding.btnNext.performClick()
        // Runs the main looper so the dialog is showing before it is fetched.
        Stage.idle()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        // The grid is the first child of the dialog's custom frame. Each item is clicked with a
        // fresh view from the adapter, selecting positions 0 and 1.
        val grid = picker.findViewById<FrameLayout>(android.R.id.custom)!!.getChildAt(0) as GridView
        for (i in 0..1) grid.performItemClick(grid.adapter.getView(i, null, grid), i, i.toLong())
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val dir = FileUtils.getPicturePath()
        // Polls until a non-empty .jpg is present, since the joined file is not yet there when
        // confirm returns.
        Stage.until("the puzzle") { dir.listFiles()?.any { it.name.endsWith(".jpg") && it.length() > 0 } == true }
    }

    @Test
    fun nextOrAUserChangeBeforeTheLayoutsHaveComeDoesNothing() {
        Stage.start()
        val early = Robolectric.buildActivity(PuzzlePreviewActivity::class.java).create().get()
        early.binding.btnNext.performClick()
        early.onCommonEvent(EventEntity(EventBusConstants.UPDATE_USER_INFO))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}

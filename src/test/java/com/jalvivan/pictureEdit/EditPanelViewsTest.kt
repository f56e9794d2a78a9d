/*
 * Robolectric tests that inflate the photo editor's panel layouts through their generated bindings
 * and drive them as a user would: clicking list items and title-bar buttons and moving sliders.
 * After each action they check the callbacks the panels fire and the colours, marks and
 * visibilities the panels show. Each test wires its listeners to local variables before acting, so
 * an assertion reads what the last callback passed. Panels built on RecyclerView go through
 * laidOut first and again after each change, since a RecyclerView only has rows as children after
 * a layout pass.
 */
package com.jalvivan.pictureEdit

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.jalvivan.pictureEdit.databinding.ViewEditAdjustBinding
import com.jalvivan.pictureEdit.databinding.ViewEditBeautifulBinding
import com.jalvivan.pictureEdit.databinding.ViewEditCropBinding
import com.jalvivan.pictureEdit.databinding.ViewEditFilterBinding
import com.jalvivan.pictureEdit.databinding.ViewEditGraffitiBinding
import com.jalvivan.pictureEdit.databinding.ViewEditStickerBinding
import com.wellemex.libdatarepository.bean.CommonResBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Tests run under a plain android.app.Application rather than an application class of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPanelViewsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    /** Measures and lays the view out, so that its lists bind their items. */
    private fun <T : View> laidOut(view: T): T {
        // The width is exactly 1080 pixels and the height at most 1920, so a vertical list gets up
        // to 1920 pixels in which to bind rows.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        // Laying the view out at its measured size is the step that makes a RecyclerView create
        // and bind its child rows.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    /**
     * The !! turns a missing id into a NullPointerException at the lookup, so the test fails there
     * and not at a later assertion.
     */
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Reads the text of the view with this id in each child, in child order. For a RecyclerView
     * these are only the rows bound by the last layout.
     */
    private fun ViewGroup.titles(id: Int) =
        (0 until childCount).map { getChildAt(it)!!.view<TextView>(id).text.toString() }

    @Test
    fun functionTabReportsTheClickedItemAndItsSlider() {
        val tab = ViewEditAdjustBinding.inflate(inflater).tab
        val slide = tab.getSlideView()
        val clicks = mutableListOf<Int>()
        var changed: Pair<Int, Int>? = null
        var stopped: Pair<Int, Float>? = null
        tab.onFunctionClick = { clicks += it }
        tab.onActionProcessChange = { index, progress -> changed = index to progress }
        tab.onActionProcessStopChange = { index, scale -> stopped = index to scale }
        // Brightness starts selected with its slider centred.
        assertEquals(View.VISIBLE, slide.visibility)
        // A start of 500 for the centre, with 800 reported as 0.8f below, means progress runs over
        // 0 to 1000.
        assertEquals(500, slide.getProgress())

        // Child 2 is the third function item.
        val item = tab.view<LinearLayout>(R.id.ll_content).getChildAt(2)!!
        item.performClick()
        assertEquals(listOf(2), clicks)
        // The clicked item's title takes the editAction colour as its selection mark.
        assertEquals(context.getColor(R.color.editAction), item.view<TextView>(R.id.tv_title).currentTextColor)

        // Setting progress from code still fires the change callback, which arrives with the
        // selected item's index.
        slide.getSeekBar().progress = 800
        assertEquals(2 to 800, changed)
        // No real drag happens, so the end of tracking is called directly. It reports progress /
        // 1000: 800 becomes 0.8f.
        slide.onStopTrackingTouch(slide.getSeekBar())
        assertEquals(2 to 0.8f, stopped)
    }

    @Test
    fun functionTabKeepsEachTypesSelectionAcrossSwitches() {
        val tab = ViewEditAdjustBinding.inflate(inflater).tab
        var changed: Pair<Int, Int>? = null
        tab.onActionProcessChange = { index, progress -> changed = index to progress }
        val items = tab.view<LinearLayout>(R.id.ll_content)
        // This selects the third item of the Adjust list before the type switches.
        items.getChildAt(2)!!.performClick()

        // Deform opens with its first item chosen, so the slider speaks for that item.
        tab.setFunctionType(FunctionTabView.TYPE.TYPE_EDIT_DEFORM)
        // The slider reports index 0, not 2, so Deform keeps its own selection apart from
        // Adjust's.
        tab.getSlideView().getSeekBar().progress = 300
        assertEquals(0 to 300, changed)
        // Adjust, shown again from its cache after the home list, still marks its chosen item.
        tab.setFunctionType(FunctionTabView.TYPE.TYPE_EDIT_FUNCTION_HOME)
        tab.setFunctionType(FunctionTabView.TYPE.TYPE_EDIT_ADJUST)
        assertEquals(context.getColor(R.color.editAction), items.getChildAt(2)!!.view<TextView>(R.id.tv_title).currentTextColor)
    }

    @Test
    fun titleBarShowsItsLayoutTypeAndReportsClicks() {
        val crop = ViewEditCropBinding.inflate(inflater).titleBar
        assertEquals("裁剪", crop.view<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, crop.view<View>(R.id.ll_humanFace).visibility)

        val face = ViewEditBeautifulBinding.inflate(inflater).titleBar
        assertEquals(View.VISIBLE, face.view<View>(R.id.ll_humanFace).visibility)
        assertEquals(View.GONE, face.view<View>(R.id.tv_title).visibility)
        var item = -1
        var cancel = 0
        var confirm = 0
        face.onClickOfHumanFaceItem = { item = it }
        face.onClickOfCancel = { cancel++ }
        face.onClickOfConfirm = { confirm++ }

        // The third tab reports index 2, so tab indexes count from zero.
        face.view<View>(R.id.ll_tab3).performClick()
        assertEquals(2, item)
        // Only the chosen tab's underline is shown. The others become INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, face.view<View>(R.id.iv_tab3_line).visibility)
        assertEquals(View.INVISIBLE, face.view<View>(R.id.iv_tab1_line).visibility)
        face.view<View>(R.id.iv_cancel).performClick()
        face.view<View>(R.id.iv_confirm).performClick()
        // Each button fired its callback exactly once.
        assertEquals(1 to 1, cancel to confirm)
    }

    @Test
    fun imgTabListReportsChoiceAndSlider() {
        // Fresco on the JVM: Java-heap buffers, no native code.
        val fresco = ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
        fresco.experiment().setNativeCodeDisabled(true)
        Fresco.initialize(context, fresco.build(), null, false)
        val filter = laidOut(ViewEditFilterBinding.inflate(inflater).funList)
        val list = filter.view<RecyclerView>(R.id.list)
        val slide = filter.view<SliderView>(R.id.slide)
        // The strength slider stays hidden until a filter is chosen.
        assertEquals(View.GONE, slide.visibility)
        var chosen: String? = null
        var strength: Float? = null
        filter.onItemResSelectResultListener = { _, title -> chosen = title; true }
        filter.onSlideValueListener = { strength = it }

        list.getChildAt(1)!!.performClick()
        // The second built-in row reports the title "002".
        assertEquals("002", chosen)
        assertEquals(View.VISIBLE, slide.visibility)
        slide.getSeekBar().progress = 600
        // The same 0 to 1000 scale applies: 600 gives 0.6f.
        assertEquals(0.6f, strength)
        // Choosing another filter takes the mark from the first one.
        laidOut(filter)
        list.getChildAt(2)!!.performClick()
        laidOut(filter)
        assertEquals(View.GONE, list.getChildAt(1)!!.view<View>(R.id.fl_mark).visibility)

        // The server's filter list replaces the built-in one on screen.
        laidOut(filter)
        // One resource is enough to show that the list holds only the given items.
        filter.setTabItemData(listOf(CommonResBean().apply { id = "9"; name = "冷调"; coverImgUrl = ""; content = "@adjust hsl 0 0 0" }))
        laidOut(filter)
        // Only the single title from the given list is on screen.
        assertEquals(listOf("冷调"), list.titles(R.id.tv_title))

        // A sticker panel, which has no built-in list, shows such a list too.
        val sticker = laidOut(ViewEditStickerBinding.inflate(inflater).funList)
        sticker.setTabItemData(listOf(CommonResBean().apply { id = "7"; name = "星星"; coverImgUrl = "" }))
        laidOut(sticker)
        assertEquals(listOf("星星"), sticker.view<RecyclerView>(R.id.list).titles(R.id.tv_title))
    }

    @Test
    fun graffitiColourListReportsTheChosenColour() {
        val graffiti = laidOut(ViewEditGraffitiBinding.inflate(inflater).graffiti)
        var color: Int? = null
        graffiti.onAttrChanged = { c, _, _, _ -> color = c }
        val swatches = graffiti.view<RecyclerView>(R.id.list)

        // The fourth swatch reports 0xFFCCCCCC as its colour. The other three attribute values are
        // ignored here.
        swatches.getChildAt(3)!!.performClick()
        assertEquals(0xFFCCCCCC.toInt(), color)
        // This relayout rebinds the swatches, so their selection marks show the new choice.
        laidOut(graffiti)
        assertEquals(View.VISIBLE, swatches.getChildAt(3)!!.view<View>(R.id.iv_select).visibility)
        assertEquals(View.GONE, swatches.getChildAt(1)!!.view<View>(R.id.iv_select).visibility)
    }
}

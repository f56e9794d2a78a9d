/*
 * Shows a horizontal strip of color swatches. Slot 0 is a custom item that opens a color picker
 * dialog, and the other slots are fixed preset colors. The view and its adapter share mList.
 * Selection lives in each ColorBean's isSelect flag and in nowColor, and selectIndex keeps both in
 * step and then refreshes the strip. Taps report the chosen color through onColorSelectListener,
 * and setNowSelectColor lets the host push a color in from outside.
 */
package com.jalvivan.pictureEdit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.pictureEdit.databinding.WidgetColorListBinding
import com.jalvivan.pictureEdit.databinding.WidgetColorListItemBinding

class ColorListView : FrameLayout {
    /**
     * Inflated in the three-argument constructor, which the other two constructors delegate to.
     */
    private val binding: WidgetColorListBinding
    // must be initialized before the adapter, which takes this list as its data
    private val mList = mutableListOf<ColorBean>()
    /**
     * The adapter reads mList directly, so edits to its beans appear after notifyDataSetChanged.
     */
    private val adapter = ColorAdapter()
    /**
     * Seeds the picker dialog and is rewritten by selectIndex.
     */
    var nowColor=Color.BLACK
    /**
     * Receives the ARGB int of each chosen color.
     */
    var onColorSelectListener: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = WidgetColorListBinding.inflate(LayoutInflater.from(context), this, true)

        // Fills the list before the adapter is attached, so the first layout shows every swatch.
        createColorList()

        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val colorBean = mList[position]
            // Only the custom item at index 0 has a null constantColor.
            if (colorBean.constantColor == null) {
                //自定义颜色项
                onColorSelectListener?.invoke(colorBean.diyColor!!)
                // The dialog opens at nowColor, and the selection changes only when a color is
                // confirmed in onColorSelected.
                ColorPickerDialog.newBuilder()
                    .setColor(nowColor)
                    .setAllowCustom(true)
                    .setAllowPresets(true)
                    .setShowAlphaSlider(true)
                    .create()
                    .apply {
                        setColorPickerDialogListener(object : ColorPickerDialogListener {
                            override fun onColorSelected(dialogId: Int, color: Int) {
                                // Stores the pick in the custom item, so its check-mark tint and
                                // selectIndex both use it.
                                mList[0].diyColor=color
                                selectIndex(position)
                                onColorSelectListener?.invoke(color)
                            }

                            // Dismissing without a pick leaves diyColor and the selection
                            // unchanged.
                            override fun onDialogDismissed(dialogId: Int) {

                            }
                        })
                    }
                    .show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager,
                        ""
                    )
            } else {
                selectIndex(position)

                onColorSelectListener?.invoke(colorBean.constantColor)
            }

            this@ColorListView.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Syncs the strip to an outside color without calling onColorSelectListener. For example,
     * 0xFF7F7F7F matches the preset at index 2 and selects it, while a color with no preset is
     * stored in the custom item instead.
     */
    fun setNowSelectColor(color: Int) {
        nowColor = color

        for ((index,item) in mList.withIndex()) {
            // The null check keeps the custom item out of the match, so only presets are compared.
            if (item.constantColor!=null&&item.constantColor==color) {
                selectIndex(index)//如果还在当前常用颜色列表 则刷新这个选中的位置
                return
            }
        }
        //如果在列表中不存在则修改这个diy Item 的颜色即可

        //自定义颜色项
        mList[0].diyColor=color
        selectIndex(0)

        // Scrolls back so the custom item that now holds the color is visible.
        binding.list.scrollToPosition(0)
        adapter.notifyDataSetChanged()


    }
    /**
     * Requires index in 0 until mList.size. For the custom item constantColor is null, so diyColor
     * is used, and black is the fallback only when both are null.
     */
    internal fun selectIndex(index: Int){
        for (item in mList) {
            item.isSelect = false
        }
        mList[index].isSelect = true
        val curColor = mList[index].constantColor ?: mList[index].diyColor
        nowColor = curColor ?: Color.BLACK


        adapter.notifyDataSetChanged()
    }

    /**
     * Adds the custom item first so it sits at index 0 with diyColor black. The presets follow
     * from index 1, and the black preset there starts selected.
     */
    private fun createColorList() {
        mList += ColorBean(null, Color.BLACK, false)
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        fun addItem(colorStr: String, select: Boolean = false) {
            mList += ColorBean(Color.parseColor(colorStr), null, select)
        }
        addItem("#FF000000",true)
        addItem("#FF7F7F7F")
        addItem("#FFCCCCCC")
        addItem("#FFFFFFFF")
        addItem("#FFFFDFF0")
        addItem("#FFFC59A5")
        addItem("#FFFD9999")
        addItem("#FFCF1C39")
        addItem("#FFFD653C")
        addItem("#FFFE9A00")
        addItem("#FFFECC09")
        addItem("#FFFDEDC9")
        addItem("#FFFEFD03")
        addItem("#FFFBFFC2")
        addItem("#FFC1D1B4")
        addItem("#FFA6FF07")
        addItem("#FFC5C56B")
        addItem("#FF9AAC49")
        addItem("#FF55D0B4")
        addItem("#FF649A00")
        addItem("#FF688D6C")
        addItem("#FF9BC4CA")
        addItem("#FFB3D2D5")
        addItem("#FF86D5FE")
        addItem("#FFCBEAFF")
        addItem("#FF85A0CB")
        addItem("#FF7F97D5")
        addItem("#FF434BD0")
        addItem("#FF8D72FD")
        addItem("#FFCD65FF")
        addItem("#FF8A2C9C")
        addItem("#FF3E006C")
        addItem("#FF69311A")
        addItem("#FF3B1E32")
        addItem("#FF451418")
        addItem("#FF421F1D")
        addItem("#FF253A33")
        addItem("#FF17221C")
        addItem("#FF172A30")
    }

    inner class ColorAdapter : BaseQuickAdapter<ColorBean, BaseViewHolder>(
        R.layout.widget_color_list_item,
        mList
    ) {
        /**
         * Runs for each bound row and fully rebinds the recycled holder's views.
         */
        override fun convert(holder: BaseViewHolder, item: ColorBean) {
            val viewBinding = WidgetColorListItemBinding.bind(holder.itemView)
            val ivSelect = viewBinding.ivSelect
            ivSelect.makeShow(item.isSelect)
            if (item.constantColor != null) {
                viewBinding.ivColor.setImageDrawable(getColorDrawable(item.constantColor))
                // The check mark is tinted black on the white swatch and white on the others, so
                // it stays visible.
                if (item.constantColor == Color.WHITE){
                    ivSelect.drawable.setTint(Color.BLACK)
                }else{
                    ivSelect.drawable.setTint(Color.WHITE)
                }
            } else {
                // The custom item shows a fixed icon, and its check mark takes the custom color,
                // except that black becomes white.
                viewBinding.ivColor.setImageResource(R.mipmap.ic_color_diy)
                if (item.diyColor ==Color.BLACK){
                    ivSelect.drawable.setTint(Color.WHITE)
                }else{
                    // A null diyColor falls back to white.
                    ivSelect.drawable.setTint(item.diyColor?: Color.WHITE)
                }
            }
        }
    }

    /**
     * Preset swatches are drawn as ovals filled with their color.
     */
    private fun getColorDrawable(@ColorInt color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.shape = GradientDrawable.OVAL
        return drawable
    }

    /**
     * createColorList sets exactly one color field per item: constantColor for presets and
     * diyColor for the custom item.
     */
    data class ColorBean(
        val constantColor: Int? = null,
        var diyColor: Int? = null,
        var isSelect: Boolean = false
    )

    /**
     * Reselects index 1, the first preset, skipping the custom item, and does not call
     * onColorSelectListener.
     */
    fun reset() {
        if (mList.size>0){
            binding.list.scrollToPosition(0)
            selectIndex(1)

        }
    }
}

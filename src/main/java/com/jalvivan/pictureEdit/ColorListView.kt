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
    private val binding: WidgetColorListBinding
    // must be initialized before the adapter, which takes this list as its data
    private val mList = mutableListOf<ColorBean>()
    private val adapter = ColorAdapter()
    var nowColor=Color.BLACK
    var onColorSelectListener: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = WidgetColorListBinding.inflate(LayoutInflater.from(context), this, true)

        createColorList()

        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val colorBean = mList[position]
            if (colorBean.constantColor == null) {
                //自定义颜色项
                onColorSelectListener?.invoke(colorBean.diyColor!!)
                ColorPickerDialog.newBuilder()
                    .setColor(nowColor)
                    .setAllowCustom(true)
                    .setAllowPresets(true)
                    .setShowAlphaSlider(true)
                    .create()
                    .apply {
                        setColorPickerDialogListener(object : ColorPickerDialogListener {
                            override fun onColorSelected(dialogId: Int, color: Int) {
                                // Index 0 is always the custom item, so writing there equals
                                // writing to this item; position is 0 here because only index 0
                                // has a null constantColor.
                                mList[0].diyColor=color
                                selectIndex(position)
                                onColorSelectListener?.invoke(color)
                            }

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

            // Runs before any color is picked; the refresh after the choice comes from selectIndex
            // in the dialog callback.
            this@ColorListView.adapter.notifyDataSetChanged()
        }
    }

    fun setNowSelectColor(color: Int) {
        nowColor = color

        for ((index,item) in mList.withIndex()) {
            // Only preset items are matched, so a color equal to the stored custom color still
            // falls through and reselects index 0.
            if (item.constantColor!=null&&item.constantColor==color) {
                selectIndex(index)//如果还在当前常用颜色列表 则刷新这个选中的位置
                return
            }
        }
        //如果在列表中不存在则修改这个diy Item 的颜色即可

        //自定义颜色项
        mList[0].diyColor=color
        selectIndex(0)

        // Scrolls to the custom item so the new selection is on screen.
        binding.list.scrollToPosition(0)
        adapter.notifyDataSetChanged()


    }
    /**
     * Clears every flag first so exactly one item is marked; the index must be inside mList or
     * this throws.
     */
    internal fun selectIndex(index: Int){
        for (item2 in mList) {
            item2.isSelect = false
        }
        mList[index].isSelect = true
        val curColor = mList[index].constantColor ?: mList[index].diyColor
        // Falls back to black only if both fields are null, which no item built here has.
        nowColor = curColor ?: Color.BLACK


        adapter.notifyDataSetChanged()
    }

    /**
     * Order matters: index 0 must be the custom item and index 1 black, which reset relies on. The
     * custom item starts as black but is not selected; the preset black is.
     */
    private fun createColorList() {
        mList += ColorBean(null, Color.BLACK, false)
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad entry
        // fails while the view is built.
        fun addItem(colorStr: String, select: Boolean = false) {
            mList += ColorBean(Color.parseColor(colorStr), null, select)
        }
        val color_000000 = "#FF000000"
        addItem(color_000000,true)
        val color_7f7f7f = "#FF7F7F7F"
        addItem(color_7f7f7f)
        val color_CCCCCC = "#FFCCCCCC"
        addItem(color_CCCCCC)
        val color_FFFFFF = "#FFFFFFFF"
        addItem(color_FFFFFF)
        val color_FFDFF0 = "#FFFFDFF0"
        addItem(color_FFDFF0)
        val color_FC59A5 = "#FFFC59A5"
        addItem(color_FC59A5)
        val color_FD9999 = "#FFFD9999"
        addItem(color_FD9999)
        val color_CF1C39 = "#FFCF1C39"
        addItem(color_CF1C39)
        val color_FD653C = "#FFFD653C"
        addItem(color_FD653C)
        val color_FE9A00 = "#FFFE9A00"
        addItem(color_FE9A00)
        val color_FECC09 = "#FFFECC09"
        addItem(color_FECC09)
        val color_FDEDC9 = "#FFFDEDC9"
        addItem(color_FDEDC9)
        val color_FEFD03 = "#FFFEFD03"
        addItem(color_FEFD03)
        val color_FBFFC2 = "#FFFBFFC2"
        addItem(color_FBFFC2)
        val color_C1D1B4 = "#FFC1D1B4"
        addItem(color_C1D1B4)
        val color_A6FF07 = "#FFA6FF07"
        addItem(color_A6FF07)
        val color_C5C56B = "#FFC5C56B"
        addItem(color_C5C56B)
        val color_9AAC49 = "#FF9AAC49"
        addItem(color_9AAC49)
        val color_55D0B4 = "#FF55D0B4"
        addItem(color_55D0B4)
        val color_649A00 = "#FF649A00"
        addItem(color_649A00)
        val color_688D6C = "#FF688D6C"
        addItem(color_688D6C)
        val color_9BC4CA = "#FF9BC4CA"
        addItem(color_9BC4CA)
        val color_B3D2D5 = "#FFB3D2D5"
        addItem(color_B3D2D5)
        val color_86D5FE = "#FF86D5FE"
        addItem(color_86D5FE)
        val color_CBEAFF = "#FFCBEAFF"
        addItem(color_CBEAFF)
        val color_85A0CB = "#FF85A0CB"
        addItem(color_85A0CB)
        val color_7F97D5 = "#FF7F97D5"
        addItem(color_7F97D5)
        val color_434BD0 = "#FF434BD0"
        addItem(color_434BD0)
        val color_8D72FD = "#FF8D72FD"
        addItem(color_8D72FD)
        val color_CD65FF = "#FFCD65FF"
        addItem(color_CD65FF)
        val color_8A2C9C = "#FF8A2C9C"
        addItem(color_8A2C9C)
        val color_3E006C = "#FF3E006C"
        addItem(color_3E006C)
        val color_69311A = "#FF69311A"
        addItem(color_69311A)
        val color_3B1E32 = "#FF3B1E32"
        addItem(color_3B1E32)
        val color_451418 = "#FF451418"
        addItem(color_451418)
        val color_421F1D = "#FF421F1D"
        addItem(color_421F1D)
        val color_253A33 = "#FF253A33"
        addItem(color_253A33)
        val color_17221C = "#FF17221C"
        addItem(color_17221C)
        val color_172A30 = "#FF172A30"
        addItem(color_172A30)
    }

    /**
     * Shares mList with the view rather than copying it, so changes to the list show up after
     * notifyDataSetChanged.
     */
    inner class ColorAdapter : BaseQuickAdapter<ColorBean, BaseViewHolder>(
        R.layout.widget_color_list_item,
        mList
    ) {
        override fun convert(holder: BaseViewHolder, item: ColorBean) {
            // Bind reuses the inflated item view on each call instead of inflating it again.
            val viewBinding = WidgetColorListItemBinding.bind(holder.itemView)
            val ivSelect = viewBinding.ivSelect
            ivSelect.makeShow(item.isSelect)
            if (item.constantColor != null) {
                viewBinding.ivColor.setImageDrawable(getColorDrawable(item.constantColor!!))
                // A white swatch would hide a white mark, so the mark is drawn black on it.
                if (item.constantColor == Color.WHITE){
                    // The view holder's drawable may be shared with other views, so each branch
                    // sets the tint every time to overwrite an earlier one.
                    ivSelect.drawable.setTint(Color.BLACK)
                }else{
                    ivSelect.drawable.setTint(Color.WHITE)
                }
            } else {
                viewBinding.ivColor.setImageResource(R.mipmap.ic_color_diy)
                // The custom item shows a fixed image rather than its color; the mark shows the
                // custom color, but white when it is black.
                if (item.diyColor ==Color.BLACK){
                    ivSelect.drawable.setTint(Color.WHITE)
                }else{
                    ivSelect.drawable.setTint(item.diyColor?: Color.WHITE)
                }
            }
        }
    }

    private fun getColorDrawable(@ColorInt color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.shape = GradientDrawable.OVAL
        return drawable
    }

    data class ColorBean(
        val constantColor: Int? = null,
        var diyColor: Int? = null,
        var isSelect: Boolean = false
    )

    /**
     * Index 1 is the preset black, the default selection from createColorList; the size check only
     * guards an empty list, not a list of one.
     */
    fun reset() {
        if (mList.size>0){
            binding.list.scrollToPosition(0)
            selectIndex(1)

        }
    }
}

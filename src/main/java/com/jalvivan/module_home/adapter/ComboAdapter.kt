/*
 * Shows purchase plans as a single-choice row. A click clears isSelect on every GoodsBean in list,
 * marks the clicked one, reports it through onItemSelect and redraws all rows. convert then styles
 * each row from its isSelect. The selection is held in the beans themselves, so the caller who
 * owns list sees it.
 */
package com.jalvivan.module_home.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.libbasecoreui.utils.setTextColorRes
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ViewVipComboBinding
import com.wellemex.libdatarepository.bean.GoodsBean

class ComboAdapter(var list:MutableList<GoodsBean>, private val onItemSelect: (GoodsBean)->Unit): BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.view_vip_combo, list) {

    init {
        setOnItemClickListener { _, _, position ->
            list.map {
                it.isSelect = false
            }
            list[position].isSelect = true
            onItemSelect(list[position])
            // A full refresh is needed because the row that was selected before, wherever it sits,
            // must redraw as unselected.
            notifyDataSetChanged()
        }
    }

    /**
     * Runs on every bind, and each styled property is set in both branches, so a recycled view
     * keeps nothing from its last item.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        val vb = ViewVipComboBinding.bind(holder.itemView)
        vb.apply {
            tvComboTitle.text =item.name
            // Prices are held in hundredths and shown with one decimal: 1990 shows as 19.9, and
            // 1999 rounds to 20.0.
            tvComboPrice.text = String.format("%.1f", item.price / 100f)
            tvComboOriginalPrice.text = String.format("￥%.1f", item.originalPrice / 100f)
            tvComboOriginalPrice.paint.isStrikeThruText = true

            // The first and last items get wider outer padding; with a single item both checks
            // pass and the last-item padding wins. Others get the layout's 7dp back, as a recycled
            // edge view keeps its padding.
            root.setPadding(ConvertUtils.dp2px(7f), 0, ConvertUtils.dp2px(7f), 0)
            if (holder.layoutPosition == 0) {
                root.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(7f), 0)
            }
            if (holder.layoutPosition == list.size - 1) {
                root.setPadding(ConvertUtils.dp2px(7f), 0, ConvertUtils.dp2px(20f), 0)
            }
            if (item.isSelect) {
                viewComboBg.setBackgroundResource(R.drawable.shape_vip_combo_action)
                tvComboOriginalPrice.setTextColorRes(R.color.font_action)
            } else {
                viewComboBg.setBackgroundResource(R.drawable.shape_vip_combo_normal)
                tvComboOriginalPrice.setTextColorRes(R.color.font_third)
            }

            // The tag shows only while the selected item's code is exactly "9"; any other item, or
            // an unselected one, hides it.
            tvComboTag.makeShow(item.code == "9" && item.isSelect)
        }

    }
}

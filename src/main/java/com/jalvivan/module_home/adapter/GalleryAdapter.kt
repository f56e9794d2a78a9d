/*
 * Binds gallery entries to the item_gallery layout: the image is loaded with a 20dp value in
 * pixels, and the icon and title are filled from Bean.
 */
package com.jalvivan.module_home.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvivan.libbasecoreui.utils.load
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ItemGalleryBinding

class GalleryAdapter(mList: MutableList<Bean>): BaseQuickAdapter<GalleryAdapter.Bean, BaseViewHolder>(R.layout.item_gallery, mList) {

    /**
     * Converted on first use, then reused for every bind.
     */
    private val dp20 by lazy {
        ConvertUtils.dp2px(20f)
    }

    override fun convert(holder: BaseViewHolder, item: Bean) {
        val vb = ItemGalleryBinding.bind(holder.itemView)
        vb.apply {
            ivImg.load(item.img, dp20)
            ivIcon.load(item.icon)
            tvTitle.text = item.title
        }
    }

    /**
     * As a data class, two Beans are equal when all five fields match; img and icon are passed to
     * load as Int values.
     */
    data class Bean(
        val title: String,
        val img: Int,
        val icon: Int,
        var isSel: Boolean,
        var vip: Boolean
    )
}

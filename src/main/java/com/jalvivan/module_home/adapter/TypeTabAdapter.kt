/*
 * Shows a horizontal strip of FunCoverBean cover tabs where at most one tab is marked selected,
 * plus badges for VIP status and loading progress. A click goes through selectPosition to
 * selectTypeId, which asks the onItemSel callback whether that tab should become selected and, if
 * so, clears the isSel flag on every other tab. selectTypeIdNoRes selects a tab without asking the
 * callback. Both paths redraw every row, and convert rebuilds the whole row from the bean's isSel
 * and isLoad fields and from funType.
 */
package com.jalvivan.module_home.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.FrescoUtils
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.libbasecoreui.utils.setBackgroundRes
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ItemTypeTabBinding
import com.wellemex.libdatarepository.bean.FunCoverBean

/**
 * mList is the same list given to the adapter as its data, so flags changed here show up at the
 * next bind.
 */
class TypeTabAdapter(
    var mList: MutableList<FunCoverBean>,
    var funType: String,
    var onItemSel: (Int, FunCoverBean) -> Boolean
) :
    BaseQuickAdapter<FunCoverBean, BaseViewHolder>(R.layout.item_type_tab, mList) {
    /**
     * 11dp in pixels, used as the cover corner radius.
     */
    private val dp11 by lazy { ConvertUtils.dp2px(11f).toFloat() }

    init {
        setOnItemClickListener { _, _, position ->
            selectPosition(position)
        }
    }

    fun selectPosition(position: Int) {
        // Throws if position is outside mList.
        val typeBean = mList.get(position)
        val id = typeBean.id
        selectTypeId(id)
    }

    /**
     * Matches by id, so if ids repeat only the first match is updated. If no bean matches, nothing
     * changes but every row is still redrawn.
     */
    fun selectTypeId(id: String) {
        val bean = mList.firstOrNull { it.id == id }
        if (bean != null) {
            // The callback decides the new state and gets the bean's index in mList. If it returns
            // false, this tab is deselected and the others keep their current state.
            bean.isSel = onItemSel.invoke(mList.indexOf(bean), bean)
            if (bean.isSel) {
                mList.filter { it.id != bean.id }.forEach { it.isSel = false }
            }
        }
        notifyItem()
    }

    fun selectTypeIdNoRes(id: String) {
        val bean = mList.firstOrNull { it.id == id }
        if (bean != null) {
            bean.isSel = true
            if (bean.isSel) {
                mList.filter { it.id != bean.id }.forEach { it.isSel = false }
            }
        }
        notifyItem()
    }

    /**
     * Marks every row changed with no payload, so each visible row is fully rebound.
     */
    fun notifyItem() {
        notifyItemRangeChanged(0, mList.size, null)
    }

    override fun convert(holder: BaseViewHolder, item: FunCoverBean) {
        val isVip = UserInfoUtils.getInstance().isVip()
        val binding = ItemTypeTabBinding.bind(holder.itemView)
        FrescoUtils.showfilletPic(item.coverImgUrl, binding.ivImg, dp11)
        // Photo repair tabs are 100dp wide with a 1005:872 ratio, and all other types are 70dp
        // wide with 1120:1496.
        if (funType == "TYPE_PHOTO_REPAIR") {
            binding.flRoot.layoutParams.width = ConvertUtils.dp2px(100f)
            binding.flRoot.setSizeRatio(1005f, 872f)
        } else {
            binding.flRoot.layoutParams.width = ConvertUtils.dp2px(70f)
            binding.flRoot.setSizeRatio(1120f, 1496f)
        }
        binding.tvTitle.text = item.name
        if (item.isSel) {
            binding.viewSel.makeVisible()
            binding.tvTitle.setBackgroundRes(R.drawable.shape_tab_action)
        } else {
            binding.viewSel.makeGone()
            binding.tvTitle.setBackgroundRes(R.drawable.shape_tab_normal)
        }
        // vip标识
        binding.ivVip.makeShow(item.isVip == 1 && isVip != true)

        binding.flLoad.makeShow(
            item.isLoad == FunCoverBean.LOAD_TYPE.LOADING,
        )
        // A selected tab whose result is COMPLETE_URL keeps the overlay visible, while
        // COMPLETE_IMG always hides it.
        if (item.isSel && item.isLoad == FunCoverBean.LOAD_TYPE.COMPLETE_URL) {
            binding.flLoad.makeVisible()
        } else if (item.isLoad == FunCoverBean.LOAD_TYPE.COMPLETE_IMG) {
            binding.flLoad.makeGone()
        }
        binding.viewDot.makeShow(
            item.isLoad == FunCoverBean.LOAD_TYPE.COMPLETE_IMG
                    || item.isLoad == FunCoverBean.LOAD_TYPE.COMPLETE_URL
                    || item.isLoad == FunCoverBean.LOAD_TYPE.FAILURE
        )
        // COMPLETE_IMG gets the normal dot, FAILURE and COMPLETE_URL get the error dot, and other
        // states keep the dot hidden.
        when (item.isLoad) {
            FunCoverBean.LOAD_TYPE.COMPLETE_IMG -> {
                binding.viewDot.setBackgroundResource(R.drawable.shape_dot)
            }

            FunCoverBean.LOAD_TYPE.FAILURE, FunCoverBean.LOAD_TYPE.COMPLETE_URL -> {
                binding.viewDot.setBackgroundResource(R.drawable.shape_dot_error)
            }

            else -> {}
        }
    }

    override fun convert(holder: BaseViewHolder, item: FunCoverBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Bound rows, including those with payloads, are always redrawn in full.
        convert(holder, item)
    }

}

/*
 * Shows a row of style tabs built from a requested resource list and previews the selected style's
 * original and result images. initView asks the model for the list, and onResListOfIdSuccess turns
 * each entry into a TabBean holding its own inflated tab view. refresh then rebuilds the row from
 * tabList, and tapping a tab moves nowSel and rebuilds again. The next button sends VIP styles to
 * vipNext; other styles go to a photo picker and then the result screen with the picked photo and
 * the style id.
 */
package com.jalvivan.module_home.activity.function

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.cysion.other._setOnClickListener
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityOilsStyleBinding
import com.jalvivan.module_home.databinding.ItemResultBinding
import com.jalvivan.module_home.utils.hasVipTag
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.makeVIP
import com.jalvivan.module_home.utils.vipNext
import com.wellemex.libdatarepository.bean.CommonResBean

class OilsStyleActivity : CommonActivity<ActivityOilsStyleBinding>() {

    override fun hasEvent() = true

    override fun hasTopPadding() = true

    override fun initView() {
        // Called before any data arrives, so tabList is empty here and nothing is read at nowSel
        // until onResListOfIdSuccess fills the list; the next tap waits for it too.
        refresh()
        binding.hint.showProgress()
        mModel.requestCommonResList("817")
        binding.btnNext._setOnClickListener {
            if (tabList.isEmpty()) return@_setOnClickListener
            // A VIP-tagged style stops here and never reaches the photo picker.
            if (hasVipTag(tabList[nowSel].isVip)) {
                vipNext {}
                return@_setOnClickListener
            }
            // The picker callback opens the result screen with the selected style's id, closes
            // this screen and returns true.
            SelectPhotoResultActivity.start(this) {
                OilsStyleResultActivity.start(this@OilsStyleActivity, it, tabList[nowSel].id)
                finish()
                true
            }
        }
    }

    override fun onUserInfoCharge() {
        // The list may still be empty when user info changes.
        if (tabList.isEmpty()) return
        binding.ivVipTag.makeVIP(tabList[nowSel].isVip)
    }

    // Rebuilds the tab row and previews the selected style
    private fun refresh() {
        // Each tab keeps one inflated view, so clearing the row first lets it be added again
        // without a second parent.
        binding.llTab.removeAllViews()
        tabList.forEachIndexed { index, item ->
            binding.llTab.addView(item.view.root)
            Glide.with(this).load(item.originIMG).centerCrop()
                .into(item.view.ivCover)
            item.view.tvTitle.text = item.title
            item.view.ivState.makeShow(index == nowSel)
            item.view.ivVip.makeVIP(item.isVip)
            if (index == nowSel) {
                // Only the selected tab loads its image pair for the animated preview.
                loadBitmapFormUrl(item.originIMG, item.resultIMG) { originBitmap, resultBitmap ->
                    // A tab left before its images came keeps them out of the preview.
                    if (index != nowSel) return@loadBitmapFormUrl
                    binding.ivCover.setData(originBitmap, resultBitmap)
                    binding.ivCover.playAnim()
                }
                onUserInfoCharge()
            }
            item.view.root.setOnClickListener {
                // Any tap rebuilds the whole row so only one tab shows as selected.
                nowSel = index
                refresh()
            }
        }
    }

    private var nowSel = 0
    private val tabList: ArrayList<TabBean> = ArrayList()

    data class TabBean(
        var view: ItemResultBinding, var title: String, var originIMG: String,
        var resultIMG: String,
        var isVip: Boolean,
        var id: String
    )

    override fun onResListOfIdSuccess(resId: String, resList: List<CommonResBean>) {
        // Each result replaces the earlier tabs instead of appending to them.
        tabList.clear()
        resList.forEach { item ->
            tabList.add(
                TabBean(
                    ItemResultBinding.inflate(LayoutInflater.from(this)),
                    item.name, item.coverImgUrl, item.content, item.isVip == 1, item.id
                )
            )
        }
        refresh()
        handler.postDelayed({
            binding.hint.hide()
        }, 500)
    }

}

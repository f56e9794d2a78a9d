/*
 * Shows a row of tabs built from the resource list requested with id "818", and plays a
 * before/after animation for the selected tab in ivCover. The list arrives in
 * onResListOfIdSuccess, which replaces tabList and calls refresh. refresh rebuilds the row from
 * tabList and nowSel, and each tab's click handler changes nowSel and calls refresh again. The
 * next button goes through vipNext to photo selection, then opens PhotoRepairResultActivity with
 * the chosen path and finishes this screen.
 */
package com.jalvivan.module_home.activity.function

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.cysion.other._setOnClickListener
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityPhotoRepairBinding
import com.jalvivan.module_home.databinding.ItemResultBinding
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.makeVIP
import com.jalvivan.module_home.utils.vipNext
import com.wellemex.libdatarepository.bean.CommonResBean

/**待修复照片*/
class PhotoRepairActivity : CommonActivity<ActivityPhotoRepairBinding>() {

    /**
     * One tab: its inflated item view, its title and two image URLs. originIMG comes from
     * coverImgUrl and resultIMG from content.
     */
    private data class TabBean(
        var view: ItemResultBinding,
        var title: String,
        var originIMG: String,
        var resultIMG: String
    )

    /**
     * Index into tabList of the highlighted tab. It starts at 0, so the first tab is shown when
     * the list arrives.
     */
    private var nowSel = 0

    private val tabList: ArrayList<TabBean> = arrayListOf()

    override fun initView() {
        // tabList is still empty here, so this only clears llTab.
        refresh()
        binding.hint.showProgress()
        mModel.requestCommonResList("818")
        binding.btnNext._setOnClickListener {
            vipNext {
                SelectPhotoResultActivity.start(this) {
                    PhotoRepairResultActivity.start(
                        this, it
                    )
                    finish()
                    true
                }
            }
        }
        binding.ivVipTag.makeVIP()
    }

    private fun refresh() {
        // The same bound views are added again on each call, and Android's addView throws for a
        // child that still has a parent, so the row is emptied first.
        binding.llTab.removeAllViews()
        tabList.forEachIndexed { i, bean ->
            binding.llTab.addView(bean.view.root)
            Glide.with(this).load(bean.originIMG).centerCrop().into(bean.view.ivCover)
            bean.view.tvTitle.text = bean.title
            bean.view.ivState.makeShow(i == nowSel)
            bean.view.ivVip.makeShow(false)
            // Only the selected tab loads its two bitmaps into ivCover. For example, tapping the
            // third tab sets nowSel to 2, and the next pass loads that tab's pair.
            if (i == nowSel) {
                loadBitmapFormUrl(bean.originIMG, bean.resultIMG) { originBitmap, resultBitmap ->
                    binding.ivCover.setData(originBitmap, resultBitmap)
                    binding.ivCover.playAnim()
                }
            }
            bean.view.root.setOnClickListener {
                nowSel = i
                refresh()
            }
        }
    }

    override fun onResListOfIdSuccess(resId: String, resList: List<CommonResBean>) {
        // Earlier tabs are dropped, and one new item view is inflated per resource. An empty list
        // leaves the row empty and ivCover unset.
        tabList.clear()
        resList.forEach {
            tabList.add(
                TabBean(
                    ItemResultBinding.inflate(LayoutInflater.from(this)),
                    it.name, it.coverImgUrl, it.content
                )
            )
        }
        refresh()
        // After 500 ms the progress hint is hidden and the animation is started again.
        handler.postDelayed({
            binding.hint.hide()
            binding.ivCover.playAnim()
        }, 500)
    }

    override fun onUserInfoCharge() = binding.ivVipTag.makeVIP()

    override fun hasEvent() = true

    override fun hasTopPadding() = true

}

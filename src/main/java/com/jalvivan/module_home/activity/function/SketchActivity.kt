/*
 * Shows a row of sketch style tabs built from a requested resource list and previews the selected
 * one. onResListOfIdSuccess turns each entry into a TabBean with its own inflated item view and
 * calls refresh. refresh rebuilds the row and loads the chosen tab's images into the preview.
 * Tapping a tab sets nowSel and rebuilds. The next button goes through vipNext, picks a photo and
 * opens SketchResultActivity with the selected id.
 */
package com.jalvivan.module_home.activity.function

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.cysion.other._setOnClickListener
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityQuickCutoutBinding
import com.jalvivan.module_home.databinding.ItemResultBinding
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.makeVIP
import com.jalvivan.module_home.utils.vipNext
import com.wellemex.libdatarepository.bean.CommonResBean

class SketchActivity : CommonActivity<ActivityQuickCutoutBinding>() {

    data class TabBean(
        var id: String,
        var view: ItemResultBinding,
        var title: String,
        var originIMG: String,
        var resultIMG: String,
        var isVip: Boolean,
    )

    /**
     * One entry per resource, in list order; nowSel is an index into it.
     */
    private val tabList = arrayListOf<TabBean>()

    var nowSel = 0
    /**
     * Set only inside refresh for the row matching nowSel; null before the list arrives, so
     * btnNext then passes an empty id.
     */
    var nowSelTabBean: TabBean? = null

    override fun hasEvent() = true

    override fun hasTopPadding() = true

    override fun initView() {
        binding.titleBar.setTitle("人像素描")


        // tabList is still empty here, so this only clears the row.
        refresh()

        binding.hint.showProgress()
        mModel.requestCommonResList("816")


        binding.btnNext._setOnClickListener {
            vipNext {
                SelectPhotoResultActivity.start(this) {
                    SketchResultActivity.start(this, it, nowSelTabBean?.id ?: "")
                    finish()
                    true
                }
            }
        }

        binding.ivVipTag.makeVIP()

    }

    fun refresh() {
        // The same item views are re-added on every call, so they must first be detached from the
        // row.
        binding.llTab.removeAllViews()
        tabList.forEachIndexed { i, bean ->
            binding.llTab.addView(bean.view.root)

            Glide.with(this)
                .load(bean.originIMG)
                .centerCrop()
                .into(bean.view.ivCover)

            bean.view.tvTitle.text = bean.title
            bean.view.ivState.makeShow(i == nowSel)
            bean.view.ivVip.makeShow(false)

            if (i == nowSel) {
                // Only the selected tab loads its original and result images into the preview.
                loadBitmapFormUrl(bean.originIMG, bean.resultIMG) { originBitmap, resultBitmap ->
                    // A tab left before its images came keeps them out of the preview.
                    if (i != nowSel) return@loadBitmapFormUrl
                    binding.ivCover.setData(originBitmap, resultBitmap)
                    binding.ivCover.playAnim()
                }
                nowSelTabBean = bean
            }

            bean.view.root.setOnClickListener {
                nowSel = i
                refresh()
            }
        }
    }

    override fun onResListOfIdSuccess(resId: String, resList: List<CommonResBean>) {
        // Clearing makes a repeated callback replace the tabs rather than append to them.
        tabList.clear()

        resList.forEach {
            tabList.add(
                TabBean(
                    it.id,
                    ItemResultBinding.inflate(LayoutInflater.from(this)),
                    it.name,
                    it.coverImgUrl,
                    it.content,
                    it.isVip == 1
                )
            )
        }

        refresh()

        // After 500 ms, hides the progress hint and replays the preview animation.
        handler.postDelayed({ binding.hint.hide();binding.ivCover.playAnim() }, 500)
    }

    /**
     * Updates the VIP tag when the user's info changes.
     */
    override fun onUserInfoCharge() {
        binding.ivVipTag.makeVIP()
    }
}

/*
 * Loads resource list "815" into a row of tabs and previews the selected tab's two images,
 * switching between them with two buttons. initView sends the request, and onResListOfIdSuccess
 * builds a TabBean with its own inflated item view for each resource, then calls refresh. refresh
 * redraws the tab row and loads the bitmaps for the tab at nowSel; tapping a tab changes nowSel
 * and calls refresh again. The next button checks the selected tab's VIP flag, then opens photo
 * selection and the result screen.
 */
package com.jalvivan.module_home.activity.function

import android.graphics.Bitmap
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.cysion.other._setOnClickListener
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.libbasecoreui.utils.setBackgroundColorRes
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityComicFaceBinding
import com.jalvivan.module_home.databinding.ItemResultBinding
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.makeVIP
import com.jalvivan.module_home.utils.vipNext
import com.wellemex.libdatarepository.bean.CommonResBean

class ComicFaceActivity : CommonActivity<ActivityComicFaceBinding>() {

    /**
     * Filled only by onResListOfIdSuccess; each entry keeps its item view, which refresh re-adds
     * on every call.
     */
    val tabList = ArrayList<TabBean>()

    var nowSel = 0

    /**
     * Both bitmaps are set only by the load callback in refresh, and toggleState picks which one
     * the preview shows.
     */
    private var resBitmap: Bitmap? = null
    private var destBitmap: Bitmap? = null
    /**
     * true: 展示 resIMG -> result
     * false: 展示 originIMG -> dest
     */
    private var state = true

    override fun initView() {
        // tabList is still empty here, so this call only clears llTab.
        refresh()

        binding.hint.showProgress()
        // The answer arrives in onResListOfIdSuccess, which hides the progress hint.
        mModel.requestCommonResList("815")

        // The VIP check uses the selected tab's flag, so the tap does nothing until the list has
        // loaded.
        binding.btnNext._setOnClickListener {
            if (tabList.isEmpty()) return@_setOnClickListener
            vipNext(
                tag = "",
                extra = tabList[nowSel].isVip,
            ) {
                // The callback gets the chosen photo and opens the result screen with it and the
                // selected tab's id, then closes this screen.
                SelectPhotoResultActivity.start(this) {
                    ComicFaceResultActivity.start(this, it, tabList[nowSel].id)
                    finish()
                    true
                }
            }
        }

        binding.tvDest.setOnClickListener { toggleState(false) }
        binding.tvResult.setOnClickListener { toggleState(true) }
    }

    fun refresh() {
        // Needed because the same item views are added again below, and a view that still has a
        // parent cannot be added twice.
        binding.llTab.removeAllViews()
        tabList.forEachIndexed { i, tabBean ->
            binding.llTab.addView(tabBean.view.root)
            Glide.with(this).load(tabBean.originIMG).centerCrop().into(tabBean.view.ivCover)
            tabBean.view.tvTitle.text = tabBean.title
            tabBean.view.ivState.makeShow(i == nowSel)
            tabBean.view.ivVip.makeVIP(tabBean.isVip)

            // Only the selected tab loads its bitmaps and updates the VIP tag; tapping tab 2 sets
            // nowSel to 2, and the next refresh loads tab 2's images.
            if (i == nowSel) {
                tabBean.originIMG.loadBitmapFormUrl(tabBean.resultIMG) { resBitmap, destBitmap ->
                    // A tab left before its images came keeps them out of the preview.
                    if (i != nowSel) return@loadBitmapFormUrl
                    this.resBitmap = resBitmap
                    this.destBitmap = destBitmap
                    binding.ivCover.setImageBitmap(resBitmap)
                    // Each newly loaded tab opens on resBitmap with tvResult highlighted.
                    toggleState(true)
                }
                onUserInfoCharge()
            }

            tabBean.view.root.setOnClickListener {
                nowSel = i
                refresh()
            }
        }
    }

    override fun hasTopPadding(): Boolean {
        return true
    }

    /**
     * Before any load finishes, both bitmaps are null, and the preview is cleared.
     */
    private fun toggleState(newState: Boolean) {
        state = newState
        if (newState) {
            binding.ivCover.setImageBitmap(resBitmap)

            binding.tvResult.setBackgroundColorRes(R.color.colorTheme)
            binding.tvDest.setBackgroundColorRes(R.color.black30)
        } else {
            binding.ivCover.setImageBitmap(destBitmap)

            binding.tvResult.setBackgroundColorRes(R.color.black30)
            binding.tvDest.setBackgroundColorRes(R.color.colorTheme)
        }
    }

    /**
     * Built from one CommonResBean; id is passed on to ComicFaceResultActivity.
     */
    data class TabBean(
        var view: ItemResultBinding,
        var title: String,
        var originIMG: String,
        var resultIMG: String,
        var isVip: Boolean,
        var id: String,
    )

    override fun hasEvent(): Boolean {
        return true
    }

    /**
     * Replaces every tab; an isVip of 1 becomes true, and any other value becomes false.
     */
    override fun onResListOfIdSuccess(resId: String, resList: List<CommonResBean>) {
        tabList.clear()
        resList.forEach {
            val itemBinding = ItemResultBinding.inflate(LayoutInflater.from(this))
            tabList.add(TabBean(
                itemBinding,
                it.name,
                it.coverImgUrl,
                it.content,
                it.isVip == 1,
                it.id))
        }
        refresh()
        handler.postDelayed({
            binding.hint.hide()
        }, 500)
    }

    override fun onUserInfoCharge() {
        // Returns early while no tabs exist, so tabList[nowSel] is read only after the list has
        // loaded.
        if (tabList.isEmpty()) return
        binding.ivVipTag.makeVIP(tabList[nowSel].isVip)
    }


}

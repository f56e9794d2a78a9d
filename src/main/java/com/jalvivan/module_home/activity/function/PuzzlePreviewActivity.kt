/*
 * Shows a row of puzzle templates fetched as a resource list, and previews the two images of the
 * selected template. onResListOfIdSuccess fills tabList, and refresh rebuilds the tab row from it.
 * The tab at nowSel gets highlighted, has its bitmaps loaded and sets the VIP tag. toggleState
 * switches the preview between those two bitmaps. The next button passes through vipNext before
 * opening an album picker, whose chosen photos go into a puzzle editor.
 */
package com.jalvivan.module_home.activity.function

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import com.cysion.other._setOnClickListener
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.PuzzleCallback
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jalvivan.libbasecoreui.utils.setBackgroundColorRes
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityPuzzlePreviewBinding
import com.jalvivan.module_home.databinding.ItemResultPuzzleBinding
import com.jalvivan.module_home.utils.FileUtils
import com.jalvivan.module_home.utils.GlideEngine
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.makeVIP
import com.jalvivan.module_home.utils.vipNext
import com.wellemex.libdatarepository.bean.CommonResBean

class PuzzlePreviewActivity : CommonActivity<ActivityPuzzlePreviewBinding>() {

    /**
     * Set only by the selected tab's load callback in refresh; toggleState chooses which one
     * ivCover shows.
     */
    private var resBitmap: Bitmap? = null
    private var destBitmap: Bitmap? = null
    /**
     * True means resBitmap is shown and tvResult carries the theme color.
     */
    private var state = true

    data class TabBean(
            var view: ItemResultPuzzleBinding,
            var title: String,
            var originIMG: String,
            var resultIMG: String,
            var isVip: Boolean,
            var id: String,
            var content_type: String)

    /**
     * Its order matches the children of llTab, and nowSel indexes into it.
     */
    private val tabList = ArrayList<TabBean>()
    /**
     * If the resource list comes back empty, index 0 does not exist, which is why the uses at
     * btnNext and onUserInfoCharge check for an empty list first.
     */
    private var nowSel = 0

    override fun initView() {
        // Runs with an empty tabList here, so it only clears llTab until the list arrives.
        refresh()
        binding.hint.showProgress()
        mModel.requestCommonResList("3589")
        binding.btnNext._setOnClickListener {
            if (tabList.isEmpty()) return@_setOnClickListener
            // The selected tab's isVip flag decides, through vipNext, whether goPingtu runs.
            vipNext("", tabList[nowSel].isVip) { goPingtu() }
        }
        binding.tvDest.setOnClickListener {
            toggleState(false)
        }
        binding.tvResult.setOnClickListener {
            toggleState(true)
        }
    }

    private fun refresh() {
        // The same inflated item views are added again on every refresh, and Android's addView
        // throws if a view still has a parent.
        binding.llTab.removeAllViews()
        tabList.forEachIndexed { i, bean ->
            binding.llTab.addView(bean.view.root)
            bean.view.tvName.text = bean.title
            bean.view.tvName.setTextColor(Color.parseColor("#8F8F8F"))
            bean.view.vCover.setBackgroundResource(R.drawable.shape_item_result_puzzle_bg_nor)

            // Every tab was just painted as unselected, so only the tab at nowSel is repainted
            // here and loads its images.
            if (i == nowSel) {
                bean.view.tvName.setTextColor(Color.parseColor("#feac31"))
                bean.view.vCover.setBackgroundResource(R.drawable.shape_item_result_puzzle_bg_sel)

                bean.originIMG.loadBitmapFormUrl(bean.resultIMG) { resultBitmap, destBitmap ->
                    // A tab left before its images came keeps them out of the preview.
                    if (i != nowSel) return@loadBitmapFormUrl
                    this.resBitmap = resultBitmap
                    this.destBitmap = destBitmap
                    binding.ivCover.setImageBitmap(this.resBitmap)
                }

                onUserInfoCharge()
            }

            bean.view.root.setOnClickListener {
                // Only tabs whose content_type is "5" react to taps. Tapping the tab at index 2
                // sets nowSel to 2 and rebuilds the whole row.
                if ("5" == bean.content_type) {
                    nowSel = i
                    refresh()
                }
            }
        }
    }

    private fun toggleState(newState: Boolean) {
        state = newState
        if (state) {
            binding.ivCover.setImageBitmap(resBitmap)
            binding.tvResult.setBackgroundColorRes(R.color.colorTheme)
            binding.tvDest.setBackgroundColorRes(R.color.black30)
        } else {
            binding.ivCover.setImageBitmap(destBitmap)
            binding.tvResult.setBackgroundColorRes(R.color.black30)
            binding.tvDest.setBackgroundColorRes(R.color.colorTheme)
        }
    }

    override fun onResListOfIdSuccess(resId: String, resList: List<CommonResBean>) {
        // Replaces the tabs with a fresh binding per resource; isVip is true only when the
        // resource's flag equals 1.
        tabList.clear()
        resList.forEach { res ->
            tabList.add(
                    TabBean(ItemResultPuzzleBinding.inflate(LayoutInflater.from(this)),
                            res.name, res.coverImgUrl, res.content, res.isVip == 1, res.id
                    ,res.contentType
                    )
            )
        }
        refresh()

        // Hides the progress hint half a second after the tabs are built.
        handler.postDelayed({
            binding.hint.hide()
        }, 500)
    }

    override fun onUserInfoCharge() {
        if (tabList.isEmpty()) return
        binding.ivVipTag.makeVIP(tabList[nowSel].isVip)
    }

    fun goPingtu() {
        // Lets the user pick up to 9 photos, using a file provider authority built from the
        // package name.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .setCount(9)
                .setFileProviderAuthority(packageName + ".fileprovider").start(object : SelectCallback() {
                    override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
                        // Saves the puzzle in the picture directory under the current time in
                        // milliseconds; both puzzle callbacks ignore the outcome.
                        EasyPhotos.startPuzzleWithPhotos(this@PuzzlePreviewActivity, photos, FileUtils.getPicturePath().absolutePath, System.currentTimeMillis().toString()
                                , false, GlideEngine.getInstance(), object : PuzzleCallback() {
                            override fun onResult(photo: Photo) {
                            }

                            override fun onCancel() {
                            }
                        })
                    }

                    override fun onCancel() {
                    }
                })
    }

    override fun hasEvent() = true
    override fun hasTopPadding() = true
}

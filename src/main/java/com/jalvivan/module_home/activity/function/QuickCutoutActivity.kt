/*
 * Shows cutout examples as tabs built from resource list "3097", with a before/after animation for
 * the chosen tab. initView clears the strip and requests the list, and onResListOfIdSuccess fills
 * tabList and redraws it. The next button goes through vipNext, then a photo picker, then the
 * result screen.
 */
package com.jalvivan.module_home.activity.function

import android.content.Intent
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

class QuickCutoutActivity : CommonActivity<ActivityQuickCutoutBinding>() {
    /**
     * Index into tabList of the selected tab; it is not reset when a new list arrives, so a
     * shorter list leaves no tab highlighted or animated.
     */
    private var nowSel = 0;
    private val tabList = arrayListOf<TabBean>()
    private data class TabBean(
        var view : ItemResultBinding,
        var title:String,
        var originIMG:String,
        var resultIMG:String,
        var isVip:Boolean
    )
    override fun initView() {
        // tabList is still empty here, so this only clears llTab.
        refresh()
        binding.hint.showProgress()
        mModel.requestCommonResList("3097");
        binding.btnNext._setOnClickListener {
            vipNext("cutout2_vip") {
                SelectPhotoResultActivity.start(this){
                    val intent = Intent(this@QuickCutoutActivity, QuickCutoutResultActivity::class.java)
                    // The chosen photo's path goes to the result screen under "PATH".
                    intent.putExtra("PATH", it)
                    startActivity(intent)
                    true
                }
            }


        }
        binding.ivVipTag.makeVIP()
    }
    // Rebuilds the tab strip and shows the before/after animation for the selected tab
    fun refresh(){
        // Each bean keeps the same view, so it must be detached before being added again; Android
        // throws if a child that already has a parent is added.
        binding.llTab.removeAllViews()
        tabList.forEachIndexed { i, bean ->
            binding.llTab.addView(bean.view.root)
            Glide.with(this).load(bean.originIMG).centerCrop().into(bean.view.ivCover)
            bean.view.tvTitle.text = bean.title
            bean.view.ivState.makeShow(i == nowSel)
            bean.view.ivVip.makeShow(false)
            if (i == nowSel) {
                // Only the selected tab loads both images into the large preview.
                loadBitmapFormUrl(bean.originIMG, bean.resultIMG) {origin, result ->
                    binding.ivCover.setData(origin, result)
                    binding.ivCover.playAnim()
                }
            }
            bean.view.root.setOnClickListener {
                nowSel = i
                refresh()
            }
        }
    }
    override fun onResListOfIdSuccess(
        resId: String,
        resList: List<CommonResBean>
    ) {
        tabList.clear()
        resList.forEach {
            val itemBinding = ItemResultBinding.inflate(LayoutInflater.from(this))
            // Stored for each tab, but refresh hides ivVip on every tab.
            val vip = it.isVip == 1
            tabList.add(TabBean(itemBinding, it.name,it.coverImgUrl,it.content, vip))
        }
        refresh()
        // After 500 ms the progress hint is hidden and the preview animation plays again.
        handler.postDelayed({
            binding.hint.hide()
            binding.ivCover.playAnim()
        },500)
    }
    override fun onUserInfoCharge() {
        binding.ivVipTag.makeVIP()
    }
    override fun hasTopPadding() = true
    override fun hasEvent() = true
}

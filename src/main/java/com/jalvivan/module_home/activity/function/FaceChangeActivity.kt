/*
 * Shows a face-change preview built from three resource lists requested by id, each filling one of
 * the lists below. Once every list is non-empty, two tab rows are built: one of originals and one
 * of templates. Each row is headed by a title entry and has its first real item preselected. The
 * TabBean state flags are shared: click handlers set them and refresh() reads them. The preview
 * pairs the chosen original's cover with the result resource named after that original plus the
 * chosen template.
 */
package com.jalvivan.module_home.activity.function

import android.content.Intent
import android.view.LayoutInflater
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.cysion.other._setOnClickListener
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityFaceChangeBinding
import com.jalvivan.module_home.databinding.ItemResultEasyBinding
import com.jalvivan.module_home.databinding.ItemResultEasyTitleBinding
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.wellemex.libdatarepository.bean.CommonResBean

class FaceChangeActivity : CommonActivity<ActivityFaceChangeBinding>() {
    /**
     * Index 0 is always the title entry; real items follow, and the one whose state is true is
     * selected.
     */
    private val destList = ArrayList<TabBean>()
    private val resultList = ArrayList<CommonResBean>()
    private val modelList = ArrayList<TabBean>()

    override fun initView() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0)

        // Runs before any response arrives, so with empty lists it only clears both rows.
        refresh()

        // The progress hint stays until onResListOfIdSuccess finds all three lists filled.
        binding.hint.showProgress()

        // Responses may come back in any order; onResListOfIdSuccess tells them apart by resId.
        mModel.requestCommonResList("3154")
        mModel.requestCommonResList("3099")
        mModel.requestCommonResList("3098")
        binding.btnNext._setOnClickListener {
            // The chosen photo path goes to the result screen as the "PATH" extra, and this
            // activity finishes.
            SelectPhotoResultActivity.start(this) {
                val intent = Intent(this, FaceChangeResultActivity::class.java)
                intent.putExtra("PATH", it)
                ActivityUtils.startActivity(intent)
                finish()
                true
            }
        }
        binding.ivVipTag.makeShow(false)
    }

    /**
     * Both rows are rebuilt from scratch each time, re-adding views kept in TabBean. Clearing
     * first matters because Android's addView throws for a child that still has a parent.
     * loadResult runs for each row's selected item, so it can run twice per call.
     */
    private fun refresh() {
        binding.llTab.removeAllViews()
        binding.llTab2.removeAllViews()
        for (bean in destList) {
            val viewTitle = bean.viewTitle
            if (viewTitle != null) {
                binding.llTab.addView(viewTitle.root)
                viewTitle.tvTitle.text = bean.title
            } else if (bean.view != null) {
                val view = bean.view!!
                binding.llTab.addView(view.root)
                Glide.with(this).load(bean.resBean?.coverImgUrl).centerCrop().into(view.ivCover)
                view.ivState.makeShow(bean.state)
                if (bean.state) {
                    loadResult()
                }
            }
            // Title entries have no view, so only item entries get a click handler. Clicking
            // clears every flag in this row, marks this item and rebuilds, which reloads the
            // preview.
            bean.view?.root?.setOnClickListener {
                destList.map {
                    it.state = false
                }
                bean.state = true
                refresh()
            }
        }
        for (bean in modelList) {
            val viewTitle = bean.viewTitle
            if (viewTitle != null) {
                binding.llTab2.addView(viewTitle.root)
                viewTitle.tvTitle.text = bean.title
            } else if (bean.view != null) {
                val view = bean.view!!
                binding.llTab2.addView(view.root)
                Glide.with(this).load(bean.resBean?.coverImgUrl).centerCrop().into(view.ivCover)
                view.ivState.makeShow(bean.state)
                if (bean.state) {
                    loadResult()
                }
            }
            bean.view?.root?.setOnClickListener {
                modelList.map {
                    it.state = false
                }
                bean.state = true
                refresh()
            }
        }
    }

    private fun loadResult() {
        // Both selections feed the name match. For example, original "A" with template "B" looks
        // up the result named "AB". When either side has no selection, string templating inserts
        // "null" in its place.
        val destResBean = destList.firstOrNull {
            it.state
        }?.resBean
        val modelResBean = modelList.firstOrNull {
            it.state
        }?.resBean
        // The result resource is named after the selected original followed by the selected template
        val resultResBean = resultList.firstOrNull {
            it.name == "${destResBean?.name}${modelResBean?.name}"
        }
        loadBitmapFormUrl(
            destResBean?.coverImgUrl ?: "",
            resultResBean?.coverImgUrl ?: ""
        ) { oriBitmap, resBitmap ->
            binding.ivCover.setData(resBitmap, oriBitmap)
            binding.ivCover.playAnim()
        }
    }

    /**
     * Each response replaces its list wholesale, so a repeated response does not duplicate
     * entries.
     */
    override fun onResListOfIdSuccess(resId: String, resList: List<CommonResBean>) {
        when (resId) {
            "3154" -> {
                destList.clear()
                val bean = TabBean()
                bean.viewTitle = ItemResultEasyTitleBinding.inflate(LayoutInflater.from(this))
                bean.title = "原图"
                destList.add(bean)
                for (resItem in resList) {
                    val itemBean = TabBean().apply {
                        view = ItemResultEasyBinding.inflate(LayoutInflater.from(this@FaceChangeActivity))
                        resBean = resItem
                    }
                    destList.add(itemBean)
                }
                // Index 1 is the first real item, since index 0 is the title entry.
                if (destList.size >= 2) {
                    destList[1].state = true
                }
            }
            "3099" -> {
                resultList.clear()
                resultList.addAll(resList)
            }
            "3098" -> {
                modelList.clear()
                val bean = TabBean()
                bean.viewTitle = ItemResultEasyTitleBinding.inflate(LayoutInflater.from(this))
                bean.title = "模板"
                modelList.add(bean)

                for (resItem in resList) {
                    val itemBean = TabBean().apply {
                        view = ItemResultEasyBinding.inflate(LayoutInflater.from(this@FaceChangeActivity))
                        resBean = resItem
                    }
                    modelList.add(itemBean)
                }
                if (modelList.size >= 2) {
                    modelList[1].state = true
                }
            }
        }
        // The title entry makes the original and template lists non-empty even when their response
        // held no items. The result list, by contrast, needs at least one item. The hint is hidden
        // and the animation replayed after 500 ms.
        if (modelList.isNotEmpty() && resultList.isNotEmpty() && destList.isNotEmpty()) {
            refresh()
            handler.postDelayed({
                binding.hint.hide()
                binding.ivCover.playAnim()
            }, 500)
        }
    }

    /**
     * A row entry is either a title (viewTitle and title) or an item (view and resBean); state
     * marks the selection within its own row.
     */
    private class TabBean {
        var view: ItemResultEasyBinding? = null
        var viewTitle: ItemResultEasyTitleBinding? = null
        var title = ""
        var state = false
        var resBean: CommonResBean? = null
    }
}

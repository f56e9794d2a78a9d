/*
 * Shows the covers for one function type, taken from the "PAGE_TYPE" extra, in a banner carousel
 * and a horizontal tab strip that share one list. initView builds both adapters and then asks the
 * view model for covers of that type. The view model's answer arrives in onCommonResSuccess, which
 * refills the shared list and notifies both views. Swiping the banner marks the matching tab, and
 * tapping a tab moves the banner. The next button applies the VIP checks before opening
 * SelectPhotoActivity with the chosen cover's id.
 */
package com.jalvivan.module_home.activity.deprecated

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.adapter.GalleryBannerAdapter
import com.jalvivan.module_home.adapter.TypeTabAdapter
import com.jalvivan.module_home.databinding.ActivityFunctionEntranceBinding
import com.jalvivan.module_home.model.FunctionModel
import com.jalvivan.module_home.utils.VIPDialog
import com.jalvivan.module_home.view.FunctionView
import com.wellemex.libcore.mvvm.factory.CreateViewModel
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity
import com.wellemex.libdatarepository.bean.FunCoverBean
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.ScaleInTransformer

/**
 * 功能入口 (弃用：功能都单独实现)
 */
@Deprecated("功能都已单独实现")
@CreateViewModel(FunctionModel::class)
class FunctionEntranceActivity : BaseMVVMActivity<FunctionModel, ActivityFunctionEntranceBinding>(),
    FunctionView {
    /**
     * Both adapters are built with this list instance, and later loads refill it in place and only
     * notify them. The isSel flags on its items decide which tab looks selected.
     */
    private val funCoverList = arrayListOf<FunCoverBean>()
    /**
     * Read lazily, so it is resolved on first use inside initView after the intent is available;
     * empty when started without the extra.
     */
    private val functionPageType by lazy { intent.getStringExtra("PAGE_TYPE") ?: "" }
    /**
     * Null until initGallery and initTabList run; later calls use ?. so they are skipped before
     * then.
     */
    private var bannerAdapter: GalleryBannerAdapter? = null
    private var typeAdapter: TypeTabAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_function_entrance
    }

    /**
     * fitsSystemWindows(false) lets content draw under the transparent status bar, so initView
     * pads the root by the status bar height to compensate.
     */
    override fun initStateBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initView() {
        super.initView()
        mBinding.view = this
        mBinding.toolbar.tvTitle.text = pageName
        mBinding.toolbar.ivBack.setOnClickListener { finish() }

        mBinding.hint.showProgress()
        mBinding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding.ivNext.setImageResource(
            if (functionPageType == "TYPE_PHOTO_REPAIR") R.mipmap.ic_button_repair
            else R.mipmap.ic_button_mark
        )

        // Both adapters must exist before the request below, or onCommonResSuccess would have
        // nothing to notify.
        initGallery()
        initTabList()

        mViewModel.requestFunctionCoverByType(functionPageType)
    }

    private fun initGallery() {
        //初始化Banner
        bannerAdapter = GalleryBannerAdapter(funCoverList, functionPageType)
        (mBinding.banner.viewPager2.getChildAt(0) as RecyclerView).itemAnimator = null
        mBinding.banner.isAutoLoop(false)
        mBinding.banner.viewPager2.offscreenPageLimit = 6 //预加载6页
        if (functionPageType != "TYPE_PHOTO_REPAIR") {
            //图片修复不设置画廊模式
            mBinding.banner.setBannerGalleryEffect(20, 20, 0.8f)
        }
        mBinding.banner.setAdapter(bannerAdapter, false)
            .addBannerLifecycleObserver(this)
        mBinding.banner.setPageTransformer(ScaleInTransformer())
        mBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Clears every flag before setting one, so exactly one item is selected. For example,
            // swiping to page 2 marks funCoverList[2] and scrolls the tab strip to index 2.
            override fun onPageSelected(position: Int) {
                funCoverList.forEach { it.isSel = false }
                funCoverList[position].isSel = true
                typeAdapter?.notifyItem()
                mBinding.tabList.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initTabList() {
        //TAB
        typeAdapter = TypeTabAdapter(funCoverList, functionPageType) { pos, _ ->
            mBinding.banner.setCurrentItem(pos)
            true
        }
        with(mBinding.tabList) {
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@FunctionEntranceActivity, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            adapter = typeAdapter
        }
    }

    fun onClickOfNext() {
        // Nothing to pick before a list has loaded (or when it came back empty).
        if (funCoverList.isEmpty()) return
        // currentItem is used directly as an index into funCoverList, so it only holds while the
        // list is non-empty, which the guard above ensures.
        val funcBean = funCoverList[mBinding.banner.currentItem]
        // The photo repair type needs VIP for every cover, while the other types only need it for
        // covers with isVip == 1. For example, a non-VIP user on the sketch page who picks a cover
        // with isVip 0 goes through to SelectPhotoActivity.
        if (!UserInfoUtils.getInstance().isVip() && functionPageType == "TYPE_PHOTO_REPAIR") {
            VIPDialog.show("VIPpopup_image_repair", false) { }
            return
        }
        //未开通VIP, 点击模版
        if (!UserInfoUtils.getInstance().isVip() && funcBean.isVip == 1) {
            VIPDialog.show("VIPpopup_image_repair", false) { }
            return
        }
        SelectPhotoActivity.start(this, functionPageType, funcBean.id)
    }

    /**
     * A null or empty result leaves the current list untouched and the progress hint still
     * showing.
     */
    override fun onCommonResSuccess(id: String, list: List<FunCoverBean>?) {
        if (!list.isNullOrEmpty()) {
            funCoverList.clear()
            funCoverList.addAll(list)
            // The banner is reset to page 0 as well, so the shown page and the selected flag agree
            // after a reload.
            funCoverList[0].isSel = true
            mBinding.banner.setCurrentItem(0)
            bannerAdapter?.notifyDataSetChanged()
            // For the same reason the tab strip is told of the new list here.
            typeAdapter?.notifyDataSetChanged()
            // The hint is hidden half a second later rather than right away.
            mBinding.root.postDelayed({ mBinding.hint.hide() }, 500)
        }
    }

    /**
     * Maps the page type to the toolbar title; an unknown or missing type gives an empty title.
     */
    private val pageName: String
        get() {
            when (functionPageType) {
                //图片修复
                "TYPE_PHOTO_REPAIR" -> {
                    return "照片修复"
                }
                //油画风格
                "TYPE_PAINTING_STYLE" -> {
                    return "油画风格"
                }
                //人像素描
                "TYPE_SKETCH" -> {
                    return "人像素描"
                }
                //漫画脸
                "TYPE_COMIC_FACE" -> {
                    return "漫画脸"
                }
            }
            return ""
        }

    override fun isRegisterEvent(): Boolean {
        return false
    }

    /**
     * Each starter puts one of the four type strings under "PAGE_TYPE". These are the values that
     * pageName, the button image and the VIP checks compare against.
     */
    companion object {
        fun startOfComicFace(context: Context) {
            val intent = Intent(context, FunctionEntranceActivity::class.java)
            intent.putExtra("PAGE_TYPE", "TYPE_COMIC_FACE")
            context.startActivity(intent)
        }

        fun startOfSketch(context: Context) {
            val intent = Intent(context, FunctionEntranceActivity::class.java)
            intent.putExtra("PAGE_TYPE", "TYPE_SKETCH")
            context.startActivity(intent)
        }

        fun startOfPainting(context: Context) {
            val intent = Intent(context, FunctionEntranceActivity::class.java)
            intent.putExtra("PAGE_TYPE", "TYPE_PAINTING_STYLE")
            context.startActivity(intent)
        }

        fun startOfPhotoRepair(context: Context) {
            val intent = Intent(context, FunctionEntranceActivity::class.java)
            intent.putExtra("PAGE_TYPE", "TYPE_PHOTO_REPAIR")
            context.startActivity(intent)
        }
    }
}

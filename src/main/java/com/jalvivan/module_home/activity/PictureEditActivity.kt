/*
 * Runs a picture editor over one image, named by the "PATH" extra, with one function panel at a
 * time shown in the flFoot footer. The working image lives in CacheMemoryUtils under cacheKey, and
 * pending network results go under cacheTemporaryKey. Saving writes the cacheKey bitmap to the
 * album. EditBuild owns the lazily inflated panels, and toggleToFunction swaps them in. Each
 * loadFunctionOf method binds a Bitmap function object to cacheKey and wires its panel's
 * listeners. Loading is covered by the flLoad mask: showFunctionLoad runs its callback after 300
 * ms, and hideFunctionLoad removes the mask after 300 ms. All delayed work runs on the main-looper
 * handle.
 */
package com.jalvivan.module_home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.cysion.other._setOnClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.lib_statistics.UmEventUtils
import com.jalvivan.libbasecoreui.utils.GlideApp
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.libbasecoreui.utils.onTouch
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityPictureEditBinding
import com.jalvivan.module_home.utils.AdCacheUtil
import com.jalvivan.module_home.utils.picEdit.BitmapAdjust
import com.jalvivan.module_home.utils.picEdit.BitmapCrop
import com.jalvivan.module_home.utils.picEdit.BitmapDeform
import com.jalvivan.module_home.utils.picEdit.BitmapFilter
import com.jalvivan.module_home.utils.picEdit.BitmapGraffiti
import com.jalvivan.module_home.utils.picEdit.BitmapRotate
import com.jalvivan.module_home.utils.picEdit.BitmapTextSticker
import com.jalvivan.pictureEdit.EditTitleBarView
import com.jalvivan.pictureEdit.databinding.ViewEditMakeupsBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.wellemex.libdatarepository.bean.CommonResBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

/**
 * 修图
 */
class PictureEditActivity : CommonActivity<ActivityPictureEditBinding>() {

    // 所有的Handle方法均需要使用这个Handle
    internal val handle by lazy { Handler(Looper.getMainLooper()) }

    // 图片路径
    internal val picPath: String by lazy { intent.getStringExtra("PATH") ?: "" }

    // 进入修图时页面类型
    private val functionPageType: String? by lazy { intent.getStringExtra("PAGE_TYPE") }

    /**
     * 功能面板的常量
     */
    object FunctionType {
        /**
         * The values equal their names and are compared as strings in toggleToFunction.
         * FUN_INCREASE1, FUN_INCREASE2 and FUN_INCREASE4 have no branch there, so passing one
         * clears the footer and adds no panel.
         */
        const val FUN_FILTER = "FUN_FILTER"
        const val FUN_TEXT = "FUN_TEXT"
        const val FUN_ROTATE = "FUN_ROTATE"
        const val FUN_BEAUTY = "FUN_BEAUTY"
        const val FUN_ADJUST = "FUN_ADJUST"
        const val FUN_BEAUTIFUL = "FUN_BEAUTIFUL"
        const val FUN_HOME = "FUN_HOME"
        const val FUN_GRAFFITI = "FUN_GRAFFITI"
        const val FUN_CROP = "FUN_CROP"
        const val FUN_DEFORM = "FUN_DEFORM"
        const val FUN_FUZZY = "FUN_FUZZY"
        const val FUN_INCREASE = "FUN_INCREASE"
        const val FUN_INCREASE1 = "FUN_INCREASE1"
        const val FUN_INCREASE2 = "FUN_INCREASE2"
        const val FUN_INCREASE3 = "FUN_INCREASE3"
        const val FUN_INCREASE4 = "FUN_INCREASE4"
        const val FUN_INCREASE5 = "FUN_INCREASE5"
        const val FUN_INCREASE6 = "FUN_INCREASE6"
    }

    // 界面控件的承载体
    internal val editBuild: EditBuild by lazy { EditBuild() }

    /**
     * Used in initView as the top padding of llRoot. The status bar is transparent and
     * fitsSystemWindows is off, so without this padding the content would start underneath the
     * status bar.
     */
    internal val barHeight: Int by lazy(StatusBarHeightGetter)

    // 本次修复的图片地址
    internal var aliImgUrl: String? = null

    /**
     * Dark status-bar icons on a transparent bar, and a white navigation bar. The 0.20 in
     * statusBarDarkFont is the status-bar alpha ImmersionBar falls back to on devices that cannot
     * darken the icons.
     */
    override fun initStateBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true, 0.20f)
            .init()
    }

    /**
     * Order matters here: back handling and padding come first, then the loading mask is shown.
     * The panel loader is queued 300 ms later on handle, so the layout exists before it runs.
     */
    override fun initView() {
        UmEventUtils.onEvent("edit_page")
        binding.ivBack._setOnClickListener(ExitConfirmClick(this))
        binding.llRoot.setPadding(0, barHeight, 0, 0)
        // The mask is visible from the very start. In the code shown, flLoad is made gone only by
        // hideFunctionLoad.
        binding.flLoad.makeVisible()
        // An empty path is also what the "PATH" extra yields when it is absent. The error tip is
        // shown and the activity finishes 500 ms later through the root view's queue. This method
        // does not return early, so the lines after this block still run.
        if (picPath.isEmpty()) {
            TipDialog.show("图片资源不存在,请重新选择!", WaitDialog.TYPE.ERROR)
            binding.root.postDelayed({ finish() }, 500)
        }
        // 延迟加载功能面板
        handle.postDelayed(PicLoadRunnable(this), 300)

        // 保存
        binding.tvSave._setOnClickListener {
            // The save event is reported before the write, so it is counted even when saving
            // fails.
            StatisticsUtil.onActionReport(this, "save_edit")
            // Saves whatever bitmap is stored under cacheKey, which is the working image each
            // function writes back on confirm. It is written to the album as PNG, in a folder
            // named after the app. Success is reported only when the album file was written.
            val bitMap = CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey)
            // ImageUtils.save2Album returns the written file or null. A null bitmap under cacheKey
            // also ends here, as a failure.
            if (ImageUtils.save2Album(bitMap, AppUtils.getAppName(), Bitmap.CompressFormat.PNG) == null) {
                ToastUtils.showLong("保存失败")
                return@_setOnClickListener
            }
            ToastUtils.showLong("保存成功")
            // On success MainActivity2 is started, but this activity is not finished here. It
            // closes when onBusEvent receives GO_BACK_HOME or GO_BACK_NEXT.
            startActivity(Intent(this, MainActivity2::class.java))
        }
    }

    /**
     * Tab-list results, requested with id "1810" in loadWidgetLogic, are passed to
     * setFilterTabData as they are.
     */
    override fun onResTabListOfIdSuccess(resId: String, resList: List<CommonResBean>) {
        editBuild.setFilterTabData(resList)
    }

    /**
     * The index arrives as text. For example "2" becomes 2, and any non-numeric value such as ""
     * becomes 0. setFilterTabItemData only acts on resId "8191".
     */
    override fun onResListOfIdSuccess(resId: String,index:String, resList: List<CommonResBean>) {
        editBuild.setFilterTabItemData(resId,index.toIntOrNull() ?: 0, resList)
    }

    /**
     * 等待并获取返回的图片地址
     */
    fun needAliImgBitmap(onResult: (String) -> Unit) {
        // The address is kept in aliImgUrl. Every call after the first gets it back at once, with
        // no upload, until the increase panel's confirm sets aliImgUrl back to null.
        val url = aliImgUrl
        if (!url.isNullOrEmpty()) {
            onResult(url)
            return
        }
        // The committed image is uploaded when no address is held for it. onResult runs on the
        // main thread once the address arrives; a failed upload shows its message instead.
        Thread(AliImgBitmapUpload(this) {
            aliImgUrl = it
            onResult(it)
        }).start()
    }

    /**
     * 处理返回的结果图片
     */
    fun byResult(resURL: String, errorCode: String?, onResult: (bitMap: Bitmap) -> Unit) {
        // A non-null errorCode is shown as the toast text. The mask is then lifted after 300 ms,
        // and ivContrast is shown again. No bitmap reaches onResult in this case.
        if (errorCode != null) {
            ToastUtils.showLong(errorCode)
            hideFunctionLoad {
                binding.ivContrast.makeVisible()
            }
            return
        }
        // The result only goes to the temporary slot, so the working image under cacheKey is
        // unchanged until a confirm copies it. If the activity is already destroyed, loadUrlBitmap
        // returns early, and neither onResult nor hideFunctionLoad runs.
        loadUrlBitmap(resURL) {
            CacheMemoryUtils.getInstance().put(cacheTemporaryKey, it)
            onResult(it)
            hideFunctionLoad {}
        }
    }

    /**
     * 进入特效界面之前，遮盖一层图片，等加载完成后显示
     */
    fun showFunctionLoad(onShow: () -> Unit) {
        // The default mask is almost transparent, at 0.1 alpha. onShow is handed to
        // FunctionLoadRunnable, which is posted 300 ms later so the mask is drawn first.
        binding.flLoadMask.alpha = 0.1F
        binding.flLoad.makeVisible()
        handle.postDelayed(FunctionLoadRunnable(onShow), 300)
    }

    /**
     * 输入一个蒙层的透明度
     */
    fun showFunctionLoad(alpha: Float, onShow: () -> Unit) {
        // Adjust and deform pass 1.0, which covers the picture completely while their views are
        // prepared.
        binding.flLoadMask.alpha = alpha
        binding.flLoad.makeVisible()
        handle.postDelayed(FunctionLoadRunnable(onShow), 300)
    }

    /**
     * 退出特效界面后，遮盖一层图片，并显示回事功能界面
     */
    fun hideFunctionLoad(onHide: () -> Unit) {
        // There are two separate timers. If this is called at time 0, onHide runs and flLoad is
        // gone at 300 ms. The footer is re-measured at 1000 ms, once the panel shown by onHide has
        // had time to lay out.
        handle.postDelayed({
            onHide()
            binding.flLoad.makeGone()
        }, 300)
        handle.postDelayed({
            resizeFootAnimHeight()
        }, 1000)
    }

    /**
     * This is the runtime class's simple name, "PictureEditActivity". Every Bitmap function is
     * built with it, and saving reads it, so it is the one working image shared by all panels.
     */
    val cacheKey: String
        get() = javaClass.simpleName

    /**
     * Holds network results that are not yet confirmed. byResult writes here, and the contrast and
     * confirm helpers read it back.
     */
    val cacheTemporaryKey: String
        get() = javaClass.simpleName + "Temporary"

    /**
     * The bottom padding of llRoot follows the footer's measured height, so the picture stays
     * above the panel.
     */
    fun resizeFootAnimHeight() {
        // Posted so that flFoot is measured after the current layout pass.
        binding.flFoot.post(ResizeFootAnimRunnable(this))
    }

    /**
     * 获取网络图片
     */
    fun loadUrlBitmap(url: String, onResult: (bitmap: Bitmap) -> Unit) {
        // Glide does not accept a destroyed activity, so the request and its callback are skipped
        // after destruction.
        if (isDestroyed) {
            return
        }
        // Because the request is tied to this activity, Glide clears it with the activity's
        // lifecycle. LoadUrlBitmapTarget receives the decoded bitmap and passes it on to onResult.
        GlideApp.with(this)
            .asBitmap()
            .load(url)
            .into(LoadUrlBitmapTarget(this, onResult))
    }

    /**
     * Lets the helper classes queue work on the same main-looper handler as every other delayed
     * step.
     */
    fun post(action: () -> Unit) = handle.post(action)

    /**
     * 刷新软件的Image
     */
    fun ImageView.upBitmap(bitmap: Bitmap?) {
        // A null bitmap leaves the current image in place rather than clearing the view.
        if (bitmap != null) {
            setImageBitmap(bitmap)
        }
    }

    // The helpers' form of upBitmap; on the JVM it would clash with the extension above.
    @JvmName("upBitmapOf")
    fun upBitmap(imageView: ImageView, bitmap: Bitmap?) = imageView.upBitmap(bitmap)

    /**
     * 刷新软件的Image
     */
    fun ImageView.upBitmapOfUrl(imgUrl: String?) {
        // A null address does nothing. Otherwise the view changes later, when the Glide load
        // completes, and it does not change at all if the activity is already destroyed.
        if (imgUrl != null) {
            loadUrlBitmap(imgUrl) { bitMap ->
                this@upBitmapOfUrl.setImageBitmap(bitMap)
            }
        }
    }

    // 订阅返回主页动作
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(eventBusEntity: EventEntity) {
        // Both codes close the editor. onDestroy then drops the cached bitmaps. Any other code is
        // ignored.
        when (eventBusEntity.code) {
            EventBusConstants.GO_BACK_HOME -> {
                finish()
            }

            EventBusConstants.GO_BACK_NEXT -> {
                finish()
            }
        }
    }

    // 重写返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key asks before leaving, as the back button does; only the dialog's confirm
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling, which would finish
            // the activity, does not run.
            ExitConfirmKeyClick(this).invoke(binding.ivBack)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun hasEvent(): Boolean {
        return true
    }

    /**
     * 快捷调用方法体
     */
    inner class EditBuild {

        /**
         * These accessors let the helper classes, which receive EditBuild, reach the activity and
         * its views.
         */
        val activity: PictureEditActivity get() = this@PictureEditActivity
        /**
         * This is the activity's own binding, not a panel's, so helpers reach ivCover, ivContrast,
         * flFoot and the other main views through it.
         */
        val binding: ActivityPictureEditBinding get() = this@PictureEditActivity.binding

        /**
         * Each panel is inflated lazily without a parent, so only panels that are actually opened
         * are built. Because the instance is kept, reopening a panel reuses the same views and
         * listeners get reassigned.
         */
        private val homePanel = lazy(HomeViewInflater(this))
        internal val editHomeView by homePanel
        /**
         * No Lazy handle is kept for this panel, so onDestroy cannot tell whether it was built and
         * leaves it alone.
         */
        internal val editFilterView by lazy(FilterViewInflater(this))
        internal val editTextView by lazy(TextViewInflater(this))
        private val rotatePanel = lazy(RotateViewInflater(this))
        internal val editRotateView by rotatePanel
        private val beautyPanel = lazy(BeautyViewInflater(this))
        internal val editBeautyView by beautyPanel
        private val editGraffitiView by lazy(GraffitiViewInflater(this))
        private val deformPanel = lazy(DeformViewInflater(this))
        internal val editDeformView by deformPanel
        private val cropPanel = lazy(CropViewInflater(this))
        private val editCropView by cropPanel
        internal val editFuzzyView by lazy(FuzzyViewInflater(this))
        private val beautifulPanel = lazy(BeautifulViewInflater(this))
        internal val editBeautifulView by beautifulPanel
        private val adjustPanel = lazy(AdjustViewInflater(this))
        internal val editAdjustView by adjustPanel
        private val increasePanel = lazy(IncreaseViewInflater(this))
        private val editIncreaseView by increasePanel

        /**
         * The increase sub-panels get their listeners in loadFunctionOfIncrease. Opening them
         * through toggleToFunction before that call shows their views without those handlers.
         */
        private val editIncreaseView3 by lazy(Increase3ViewInflater(this))
        private val editIncreaseView5 by lazy(Increase5ViewInflater(this))
        private val editIncreaseView6 by lazy(Increase6ViewInflater(this))
        /**
         * Inflated directly from layoutInflater. No branch of toggleToFunction adds this view to
         * flFoot.
         */
        private val editMakeupsView by lazy { ViewEditMakeupsBinding.inflate(layoutInflater) }

        /**
         * toggleToFunction(FUN_HOME) comes after the nav bar handlers and is what attaches the
         * home panel. The menu is then picked from PAGE_TYPE, and the resource lists are requested
         * last.
         */
        fun loadWidgetLogic() {
            // 顶部分
            editHomeView.navBar.onClickOfLeft = EditBuildFunctionTabLogic(this)
            editHomeView.navBar.onClickOfRight = EditBuildBeautyTabLogic(this)
            toggleToFunction(FunctionType.FUN_HOME)

            // 根据进入时的页面类型切换菜单
            if (functionPageType == "TYPE_COSMETIC") {
                // Only "TYPE_COSMETIC" opens menu 1. Any other value, including a missing extra,
                // opens menu 0.
                editHomeView.navBar.toggleMenu(1)
            } else {
                editHomeView.navBar.toggleMenu(0)
            }

            // 首页面
            mModel.requestCommonTabList("1810")
            // Results come back through onResTabListOfIdSuccess and onResListOfIdSuccess. Of the
            // list ids, only "8191" is acted on in setFilterTabItemData.
            mModel.requestCommonResList("8191") // 滤镜
            mModel.requestCommonResList("822")
        }

        fun setFilterTabData(list: List<CommonResBean>) {
        }

        /**
         * Only id "8191" fills the filter list, and the index is not used. Results for other ids,
         * such as "822", fall through with no effect.
         */
        fun setFilterTabItemData(id: String,index: Int,list: List<CommonResBean>) {
            when (id) {
                "8191" -> {
                    editFilterView.funList.setTabItemData(list)
                }
            }
        }

        /**
         * 切换成某一个功能
         */
        fun toggleToFunction(type: String) {
            // Save is disabled for every panel and turned back on only in the home branch. Panel
            // roots are reused, and a view that still has a parent cannot be added again, so the
            // footer is emptied before each addView.
            binding.tvSave.isEnabled = false
            hideStepButton()
            binding.flFoot.removeAllViews()
            when (type) {
                FunctionType.FUN_CROP -> {// 裁剪
                    // Each branch attaches the panel before calling its loader, because the
                    // loaders measure and wire views that must already be in flFoot.
                    binding.flFoot.addView(editCropView.root)
                    loadFunctionOfCrop()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "crop")
                }

                FunctionType.FUN_HOME -> {// 首页
                    // The home screen is the only state where saving is allowed. Inside a
                    // function, changes are still pending.
                    binding.tvSave.isEnabled = true
                    binding.flFoot.addView(editHomeView.root)
                    // The home root may be reattached with no size change, so a new layout pass is
                    // requested.
                    binding.flFoot.requestLayout()
                    AdCacheUtil.failRes("TYPE_EDIT")
                }

                FunctionType.FUN_TEXT -> {// 文字贴纸
                    binding.flFoot.addView(editTextView.root)
                    loadFunctionOfTextSticker()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "text")
                }

                FunctionType.FUN_ADJUST -> {// 调节
                    binding.flFoot.addView(editAdjustView.root)
                    loadFunctionOfAdjust()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "adjust")
                }

                FunctionType.FUN_BEAUTY -> {// 美肤
                    binding.flFoot.addView(editBeautyView.root)
                    loadFunctionOfFaceBeauty()
                }

                FunctionType.FUN_DEFORM -> {// 变形
                    binding.flFoot.addView(editDeformView.root)
                    loadFunctionOfDeform()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "deformation")
                }

                FunctionType.FUN_FILTER -> {// 滤镜
                    binding.flFoot.addView(editFilterView.root)
                    loadFunctionOfFilter()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "filter")
                }

                FunctionType.FUN_FUZZY -> {// 模糊
                    binding.flFoot.addView(editFuzzyView.root)
                    loadFunctionOfFuzzy()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "blur")
                }

                FunctionType.FUN_ROTATE -> {// 旋转
                    binding.flFoot.addView(editRotateView.root)
                    loadFunctionOfRotate()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "rotate")
                }

                FunctionType.FUN_BEAUTIFUL -> {// 美型
                    binding.flFoot.addView(editBeautifulView.root)
                    loadFunctionOfFacePlasticity()
                }

                // These branches only attach the view. Their confirm and cancel handlers come from
                // loadFunctionOfIncrease.
                FunctionType.FUN_INCREASE3 -> {// 增值
                    binding.flFoot.addView(editIncreaseView3.root)
                }

                FunctionType.FUN_INCREASE5 -> {// 增值
                    binding.flFoot.addView(editIncreaseView5.root)
                }

                FunctionType.FUN_INCREASE6 -> {// 增值
                    binding.flFoot.addView(editIncreaseView6.root)
                }

                FunctionType.FUN_GRAFFITI -> {// 涂鸦
                    binding.flFoot.addView(editGraffitiView.root)
                    loadFunctionOfGraffiti()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "graffiti")
                }

                FunctionType.FUN_INCREASE -> {// 增值
                    binding.flFoot.addView(editIncreaseView.root)
                    loadFunctionOfIncrease()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "image_enhancement")
                }
            }
            // This looks up whatever view with id titleBar the attached panel contains, and yields
            // null if it has none.
            val titleBar = binding.flFoot.findViewById<EditTitleBarView?>(R.id.titleBar)
            // 未设置取消事件的面板默认返回首页
            if (titleBar?.onClickOfCancel == null && titleBar != null) {
                // A cancel handler set by a loader is kept, and HomeFunctionReset only fills an
                // empty slot. A panel instance is reused, so a handler set here stays on later
                // openings.
                titleBar.onClickOfCancel = HomeFunctionReset(this)
            }
            // 子页面调用完毕后
            resizeFootAnimHeight()
        }

        /**
         * 加载调节功能
         */
        fun loadFunctionOfAdjust() {
            // Bound to cacheKey, so the adjustment starts from the current working image. The 1.0
            // mask hides the picture until LoadAdjustAction runs.
            val currentFunction = BitmapAdjust(this@PictureEditActivity, cacheKey)
            showFunctionLoad(1.0F, LoadAdjustAction(this, currentFunction))
            // Clears the tab's previous selection before the new listeners are set, since the
            // panel view is reused from earlier openings.
            editAdjustView.tab.resetFunction()
            // The item's slider position (0..1) goes to its filter, which maps it through the
            // item's range.
            editAdjustView.tab.onActionProcessChange = { index, _ ->
                currentFunction.setTypeAttrValue(index, editAdjustView.tab.getSlideStrength())
            }
            // Confirm and cancel receive the same EditBuild, so they can switch panels back once
            // they finish.
            editAdjustView.titleBar.onClickOfConfirm = ConfirmAdjustAction(this, currentFunction)
            editAdjustView.titleBar.onClickOfCancel = CancelAdjustAction(this)
            resizeFootAnimHeight()
        }

        /**
         * 加载变形功能
         */
        fun loadFunctionOfDeform() {
            // Both deform events are reported on every entry, before the user picks either effect.
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "swell")
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "ripple")
            // Undo and redo are shown disabled at half alpha. UpdateUndoRedoState, added as a
            // change listener below, is what can update them later.
            binding.ivRepeat.makeVisible()
            binding.ivRevoke.makeVisible()
            binding.ivRepeat.alpha = 0.5F
            binding.ivRepeat.isEnabled = false
            binding.ivRevoke.alpha = 0.5F
            binding.ivRevoke.isEnabled = false
            editDeformView.tab.resetFunction()
            val currentFunction = BitmapDeform(this@PictureEditActivity, cacheKey)
            showFunctionLoad(1.0F, ShowDeformLayout(this, currentFunction))
            // Item 0 bloats and item 1 ripples, at the item's slider position, from choosing the
            // item or moving its slider; item 0 is the one chosen on entry.
            val chooseDeform = { index: Int ->
                currentFunction.setFunctionAndIntensity(index, editDeformView.tab.getSlideStrength())
            }
            editDeformView.tab.onFunctionClick = chooseDeform
            editDeformView.tab.onActionProcessChange = { index, _ -> chooseDeform(index) }
            // Applies item 0 at the slider's current strength as soon as the panel opens, matching
            // the item selected on entry.
            chooseDeform(0)
            editDeformView.titleBar.onClickOfConfirm = DeformConfirmAction(this, currentFunction)
            // Undo and redo act on this panel's BitmapDeform only. toggleToFunction hides both
            // buttons when any panel opens.
            binding.ivRevoke.setOnClickListener(UndoDeformClick(currentFunction))
            binding.ivRepeat.setOnClickListener(RedoDeformClick(currentFunction))
            currentFunction.addChangeListener(UpdateUndoRedoState(this))
            // The cancel handler is given both the activity and EditBuild.
            editDeformView.titleBar.onClickOfCancel = DeformCancelAction(this@PictureEditActivity, this)
        }

        /**
         * 加载模糊功能
         */
        fun loadFunctionOfFuzzy() {
            // A preview goes into the temporary slot and onto ivCover. cacheKey keeps the
            // unblurred source until confirm. The source is read once, on panel entry. Every
            // slider change blurs that same original rather than the previous blur.
            val sourceBitmap = CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey)
            // Both sliders share this handler: intensity sets the downscale and radius the blur
            // radius.
            val onSlideChange = EditBuildFuzzySlideChange(this@PictureEditActivity, this, LoadFunctionOfFuzzy(this), sourceBitmap)
            // Only the intensity slider is reset to 0 on entry. The radius slider keeps its
            // position from the last time the panel was open.
            editFuzzyView.slideIntensity.setProgress(0)
            editFuzzyView.slideRadius.setTitle("半径")
            editFuzzyView.slideIntensity.setTitle("强度")
            editFuzzyView.slideRadius.onChangedStop = onSlideChange
            editFuzzyView.slideIntensity.onChangedStop = onSlideChange
            // Confirm goes through LoadFunctionOfFuzzyConfirm. The source bitmap read above is
            // left unchanged until then.
            editFuzzyView.titleBar.onClickOfConfirm = LoadFunctionOfFuzzyConfirm(this)
            editFuzzyView.titleBar.onClickOfCancel = {
                EditBuildFuzzyCancel(this@PictureEditActivity, this)
            }
            // This panel does not call showFunctionLoad. The mask is lifted from ivCover's queue
            // after 500 ms instead, and the footer is re-measured at the same time.
            binding.ivCover.postDelayed({
                EditBuildFuzzyHideLoad(this@PictureEditActivity)
                resizeFootAnimHeight()
            }, 500)
        }

        /**
         * 加载裁剪功能
         */
        fun loadFunctionOfCrop() {
            // Crop uses the default 0.1 mask, so the picture stays faintly visible while
            // ShowCropLayout prepares.
            val currentFunction = BitmapCrop(this@PictureEditActivity, cacheKey)
            showFunctionLoad(ShowCropLayout(this, currentFunction))
            // The six items are the crop ratios: 原始, 1:1, 4:3, 3:4, 9:16, 16:9.
            editCropView.tab.onFunctionClick = currentFunction::setCropType
            editCropView.titleBar.onClickOfConfirm = CropConfirmAction(this, currentFunction)
            editCropView.titleBar.onClickOfCancel = CropCancelAction(this)
            // This hide runs 500 ms after entry, separately from the 300 ms show callback queued
            // by showFunctionLoad.
            binding.ivCover.postDelayed({
                CropHideRunnable(this).run()
                resizeFootAnimHeight()
            }, 500)
        }

        /**
         * 加载旋转功能
         */
        fun loadFunctionOfRotate() {
            // The rotation starts from the working image under cacheKey, and the slider is put
            // back to 0 on each entry.
            val currentFunction = BitmapRotate(this@PictureEditActivity, cacheKey)
            showFunctionLoad(RotateShowAction(this, currentFunction))
            editRotateView.slide.setProgress(0)
            // The slider turns the picture freely. The items rotate by 90 degrees and flip it
            // horizontally or vertically.
            editRotateView.slide.onProgressChanged = RotateSlideListener(this, currentFunction)
            editRotateView.tab.onFunctionClick = currentFunction::setType
            editRotateView.titleBar.onClickOfConfirm = RotateSaveAction(this, currentFunction)
            editRotateView.titleBar.onClickOfCancel = RotateFallbackAction(this)
        }

        /**
         * 加载涂鸦功能
         */
        fun loadFunctionOfGraffiti() {
            // The drawing view is cleared before a new BitmapGraffiti is created, so strokes from
            // an earlier visit are not carried over.
            editGraffitiView.graffiti.reset()
            val currentFunction = BitmapGraffiti(this@PictureEditActivity, cacheKey)
            showFunctionLoad {
                EditBuildGraffitiShow(this@PictureEditActivity, currentFunction)
            }
            // Colour, pencil size, rubber size and pencil or rubber.
            editGraffitiView.graffiti.onAttrChanged = currentFunction::setType
            // Called after onAttrChanged is assigned, so whatever notifyValue reports goes to the
            // new BitmapGraffiti.
            editGraffitiView.graffiti.notifyValue()
            editGraffitiView.titleBar.onClickOfConfirm = {
                EditBuildGraffitiConfirm(this@PictureEditActivity, this, currentFunction)
            }
            editGraffitiView.titleBar.onClickOfCancel = {
                EditBuildGraffitiCancel(this@PictureEditActivity, this)
            }
        }

        /**
         * 加载文字贴纸功能
         */
        fun loadFunctionOfTextSticker() {
            // The input is cleared before the sticker function is built, so earlier text does not
            // reappear.
            editTextView.input.reset()
            val currentFunction = BitmapTextSticker(this@PictureEditActivity, cacheKey)
            showFunctionLoad(TextStickerShowAction(this, currentFunction))
            KeyboardUtils.registerSoftInputChangedListener(this@PictureEditActivity) {
                // A height of 0 means the soft keyboard has closed. The footer is then measured
                // again.
                if (it == 0) {
                    resizeFootAnimHeight()
                }
            }
            KeyboardUtils.registerSoftInputChangedListener(this@PictureEditActivity, SoftInputTitleBarListener(this))
            // Every text change is pushed straight into the sticker's content.
            editTextView.input.onTextChangeListener = currentFunction::setContent
            editTextView.input.onTextConfirmListener = TextStickerConfirmInput(this, currentFunction)
            // Selecting a sticker puts its text and colour back in the input, and deleting it
            // clears the input.
            currentFunction.addSelectListener { text, color ->
                editTextView.input.setNowTextAndColor(text, color)
            }
            currentFunction.addDeleteListener {
                editTextView.input.reset()
            }
            editTextView.titleBar.onClickOfConfirm = TextStickerSaveAction(this, currentFunction)
            editTextView.titleBar.onClickOfCancel = EditBuildTextStickerCancel(this)
        }

        /**
         * 增值功能
         */
        fun loadFunctionOfIncrease() {
            // While ivContrast is pressed, ivCover shows the working image; releasing it shows the
            // pending result again.
            binding.ivContrast.onTouch({
                // ivContrast stays pressed only while touched. Each touch swaps ivCover between
                // the working image and the pending result.
                EditBuildIncreaseOriginal(this@PictureEditActivity)
            }, {
                EditBuildIncreaseTemporary(this@PictureEditActivity)
            })
            // The tab selection is cleared before IncreaseFunctionHandler is installed.
            editIncreaseView.tab.resetFunction()
            // 0 无损放大 opens FUN_INCREASE3, 1 色彩 FUN_INCREASE5 and 2 清晰度 FUN_INCREASE6.
            editIncreaseView.tab.onFunctionClick = IncreaseFunctionHandler(this)

            val onBack = EnhancementCancelAction(this)
            // Sub-panels confirm by copying the pending result into the working image, then return
            // to the increase panel.
            val onSave = IncreaseSaveAction(this)
            // All three sub-panels share one cancel handler and one confirm handler, so they
            // behave the same way.
            editIncreaseView3.titleBar.onClickOfCancel = onBack
            editIncreaseView5.titleBar.onClickOfCancel = onBack
            editIncreaseView6.titleBar.onClickOfCancel = onBack
            editIncreaseView3.titleBar.onClickOfConfirm = onSave
            editIncreaseView5.titleBar.onClickOfConfirm = onSave
            editIncreaseView6.titleBar.onClickOfConfirm = onSave
            // The sub-panels have committed already, so the increase panel's confirm only goes
            // home, where the next network tool uploads the image again.
            editIncreaseView.titleBar.onClickOfConfirm = {
                toggleToFunction(FunctionType.FUN_HOME)
                aliImgUrl = null
            }
            // Cancelling the increase panel uses HomeFunctionRevert, not the HomeFunctionReset
            // default from toggleToFunction.
            editIncreaseView.titleBar.onClickOfCancel = HomeFunctionRevert(this)
        }

        /**
         * 加载濾鏡功能
         */
        fun loadFunctionOfFilter() {
            // The contrast button is shown for the filter panel. The two onTouch handlers switch
            // between cover and surface.
            binding.ivContrast.makeVisible()
            // Pressing shows the unfiltered cover, releasing shows the filter's surface again.
            binding.ivContrast.onTouch(FilterShowCover(this), FilterShowSurface(this))

            val currentFunction = BitmapFilter(this@PictureEditActivity, cacheKey)
            showFunctionLoad(LoadFunctionOfFilterShow(this, currentFunction))
            // Clears the list's previous selection before the new BitmapFilter's listeners are
            // set.
            editFilterView.funList.reset()
            // The selected item's filter configuration drives the filter, behind the VIP gate.
            editFilterView.funList.onItemResSelectResultListener = LoadFunctionOfFilterApply(this, currentFunction)
            // Moving the slider changes the strength of the current filter directly.
            editFilterView.funList.onSlideValueListener = currentFunction::setFilterStrength
            editFilterView.titleBar.onClickOfConfirm = LoadFunctionOfFilterSave(this, currentFunction)
            editFilterView.titleBar.onClickOfCancel = LoadFunctionOfFilterCancel(this)
        }

        /**
         * 加载美妆功能
         */
        fun loadFunctionOfFaceMakeup() {
            // Reported through the top activity from ActivityUtils rather than this activity.
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "face_makeup")
            binding.ivContrast.makeVisible()
            binding.ivContrast.onTouch(MakeupShowCachedCover(this), MakeupShowTemporaryCover(this))
            // This loader has no panel branch in toggleToFunction. A chosen makeup, and the
            // slider afterwards, request that makeup at the slider's strength.
            val nowName = Ref.ObjectRef<String>()
            val showImg = MakeupNameSelected(this, nowName)
            editMakeupsView.funList.onItemListener = { _, name, scale -> showImg(name, scale) }
            editMakeupsView.funList.onSlideValueStopListener = { showImg(nowName.element, it) }
            resizeFootAnimHeight()
        }

        /**
         * 加载美型功能
         */
        fun loadFunctionOfFacePlasticity() {
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "face_shaping")
            binding.ivContrast.makeVisible()
            binding.ivContrast.onTouch(FacePlasticityCoverFromCacheKey(this), FacePlasticityCoverFromTemporaryKey(this))
            editBeautifulView.titleBar.reset()
            editBeautifulView.tab.resetFunction()
            editBeautifulView.titleBar.onClickOfHumanFaceItem = {
                resizeFootAnimHeight()
            }
            // Both holders start at 0. The helpers below share them, so each callback sees the
            // type and item chosen last.
            val nowType = Ref.IntRef()
            val nowfunIndex = Ref.IntRef()
            // 按当前功能重新处理
            val applyFunction = FacePlasticitySlideChanged(this, nowType, nowfunIndex, FacePlasticityTypeSelected(this, nowType))
            // Item clicks and slider stops both end in the same applyFunction, which reprocesses
            // with the current type and item.
            editBeautifulView.tab.onFunctionClick = FacePlasticityFailSlide(this, nowfunIndex, applyFunction)
            editBeautifulView.tab.onActionProcessStopChange = FacePlasticitySlideStrength(this, nowType, applyFunction)
            // Confirm and cancel are installed after the tab handlers, and both receive EditBuild.
            editBeautifulView.titleBar.onClickOfConfirm = FacePlasticityConfirm(this)
            editBeautifulView.titleBar.onClickOfCancel = FacePlasticityCancel(this)
            resizeFootAnimHeight()
        }

        /**
         * 加载美肤功能
         */
        fun loadFunctionOfFaceBeauty() {
            // The tab is cleared before the contrast handlers and the new callbacks are set.
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "face_beauty")
            editBeautyView.tab.resetFunction()
            binding.ivContrast.makeVisible()
            binding.ivContrast.onTouch(
                FaceBeautyCacheLoad(this@PictureEditActivity, this),
                FaceBeautyTempLoad(this@PictureEditActivity, this)
            )
            // The item last applied; the slider's stop applies it again at the slider's strength.
            val nowIndex = Ref.IntRef()
            // 展示处理后的图片
            val loadFun = FaceBeautyStrengthAction(this@PictureEditActivity, this, nowIndex)
            // A tap on an item applies it at half strength, behind the VIP gate.
            editBeautyView.tab.onFunctionResClick = BeautyVipGate(this, loadFun)
            // The slider reapplies loadFun only when dragging stops, not on every step.
            editBeautyView.tab.onActionProcessStopChange = BeautySlideChanged(this, loadFun, nowIndex)
            editBeautyView.titleBar.onClickOfConfirm = BeautyConfirmAction(this)
            editBeautyView.titleBar.onClickOfCancel = BeautyCancelAction(this)
            resizeFootAnimHeight()
        }

        /**
         * 隐藏两个操作布局
         */
        fun hideStepButton() {
            // Called at the top of toggleToFunction, so undo and redo are seen only while deform
            // is open.
            binding.ivRepeat.makeGone()
            binding.ivRevoke.makeGone()
        }

        /**
         * isInitialized avoids inflating a panel just to destroy it. Only panels reached through a
         * kept Lazy handle are checked.
         */
        fun onDestroy() {
            // Only panels whose tab has onDestroy are listed, and only those that were built.
            if (homePanel.isInitialized()) editHomeView.tab.onDestroy()
            if (rotatePanel.isInitialized()) editRotateView.tab.onDestroy()
            if (beautyPanel.isInitialized()) editBeautyView.tab.onDestroy()
            if (increasePanel.isInitialized()) editIncreaseView.tab.onDestroy()
            if (deformPanel.isInitialized()) editDeformView.tab.onDestroy()
            if (cropPanel.isInitialized()) editCropView.tab.onDestroy()
            if (beautifulPanel.isInitialized()) editBeautifulView.tab.onDestroy()
            if (adjustPanel.isInitialized()) editAdjustView.tab.onDestroy()
        }
    }

    override fun onDestroy() {
        // Content views are removed first, then both bitmaps are removed. clear() then empties the
        // whole default memory cache, not only these two keys.
        binding.flContent.removeAllViews()
        CacheMemoryUtils.getInstance().remove(cacheKey)
        CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
        CacheMemoryUtils.getInstance().clear()
        // Panels are released before super.onDestroy. Reading editBuild here builds it if it was
        // never used, but its panels stay lazy.
        editBuild.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The extras keys must match the ones read by picPath and functionPageType. An empty
         * picPath makes initView show an error and finish.
         */
        fun start(context: Context, functionPageType: String, picPath: String) {
            context.startActivity(
                Intent(context, PictureEditActivity::class.java).apply {
                    putExtra("PAGE_TYPE", functionPageType)
                    putExtra("PATH", picPath)
                }
            )
        }
    }
}

package com.jalvivan.module_home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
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
import com.jalvivan.pictureEdit.EditAdjustTabView
import com.jalvivan.pictureEdit.EditCropTabView
import com.jalvivan.pictureEdit.EditDeformTabView
import com.jalvivan.pictureEdit.EditIncreaseTabView
import com.jalvivan.pictureEdit.EditRotateTabView
import com.jalvivan.pictureEdit.EditTitleBarView
import com.jalvivan.pictureEdit.ViewEditActionButton
import com.jalvivan.pictureEdit.databinding.ViewEditAdjustBinding
import com.jalvivan.pictureEdit.databinding.ViewEditBeautifulBinding
import com.jalvivan.pictureEdit.databinding.ViewEditBeautyBinding
import com.jalvivan.pictureEdit.databinding.ViewEditCropBinding
import com.jalvivan.pictureEdit.databinding.ViewEditDeformBinding
import com.jalvivan.pictureEdit.databinding.ViewEditFilterBinding
import com.jalvivan.pictureEdit.databinding.ViewEditFuzzyBinding
import com.jalvivan.pictureEdit.databinding.ViewEditGraffitiBinding
import com.jalvivan.pictureEdit.databinding.ViewEditHomeBinding
import com.jalvivan.pictureEdit.databinding.ViewEditIncreaseBinding
import com.jalvivan.pictureEdit.databinding.ViewEditIncreaseIndex3Binding
import com.jalvivan.pictureEdit.databinding.ViewEditIncreaseIndex5Binding
import com.jalvivan.pictureEdit.databinding.ViewEditIncreaseIndex6Binding
import com.jalvivan.pictureEdit.databinding.ViewEditRotateBinding
import com.jalvivan.pictureEdit.databinding.ViewEditTextBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.wellemex.libdatarepository.bean.CommonResBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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
         * Each value is the panel key that toggleToFunction dispatches on. A key with no branch
         * there still clears the footer and leaves it empty.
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
     * Read once, on first use. initView uses it as top padding for llRoot, because the status bar
     * is transparent and the layout does not fit system windows.
     */
    internal val barHeight: Int by lazy { BarUtils.getStatusBarHeight() }

    // 本次修复的图片地址
    private var aliImgUrl: String? = null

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
     * The panel setup is posted 300 ms later on the main-looper handler. That keeps it out of the
     * first layout pass, so binding.flFoot is already attached when the panels are inflated into
     * it.
     */
    override fun initView() {
        UmEventUtils.onEvent("edit_page")
        binding.ivBack._setOnClickListener {
            finish()
        }
        // Without this padding, content would draw under the transparent status bar set up in
        // initStateBar.
        binding.llRoot.setPadding(0, barHeight, 0, 0)
        binding.flLoad.makeVisible()
        // An empty path has no image to edit. The error tip shows and the activity finishes after
        // 500 ms. The delayed panel load below is still posted, so it can run before the finish
        // takes effect.
        if (picPath.isEmpty()) {
            TipDialog.show("图片资源不存在,请重新选择!", WaitDialog.TYPE.ERROR)
            binding.root.postDelayed({ finish() }, 500)
        }
        // 延迟加载功能面板
        handle.postDelayed({
            editBuild.loadWidgetLogic()
        }, 300)

        // 保存
        binding.tvSave._setOnClickListener {
            StatisticsUtil.onActionReport(this, "save_edit")
            // Saves whatever bitmap is stored under cacheKey, which is the working image each
            // function writes back on confirm. It is written to the album as PNG, in a folder
            // named after the app.
            val bitMap = CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey)
            ImageUtils.save2Album(bitMap, AppUtils.getAppName(), Bitmap.CompressFormat.PNG)
            ToastUtils.showLong("保存成功")
            startActivity(Intent(this, MainActivity2::class.java))
        }
    }

    override fun onResTabListOfIdSuccess(resId: String, resList: MutableList<CommonResBean>) {
        editBuild.setFilterTabData(resList)
    }

    /**
     * The index arrives as a string. Anything that is not an integer falls back to 0.
     */
    override fun onResListOfIdSuccess(resId: String,index:String, resList: MutableList<CommonResBean>) {
        editBuild.setFilterTabItemData(resId,index.toIntOrNull() ?: 0, resList)
    }

    /**
     * 等待并获取返回的图片地址
     */
    fun needAliImgBitmap(onResult: (String) -> Unit) {
        // Polls aliImgUrl every 500 ms on a new thread until it is non-empty. onResult therefore
        // runs on that background thread, not the main thread, and the loop does not stop if the
        // value never arrives.
        Thread {
            while (aliImgUrl.isNullOrEmpty()) {
                Thread.sleep(500)
            }
            onResult(aliImgUrl!!)
        }.start()
    }

    /**
     * 处理返回的结果图片
     */
    fun byResult(resURL: String, errorCode: String?, onResult: (bitMap: Bitmap) -> Unit) {
        // A non-null errorCode is shown to the user instead of loading resURL. The mask is still
        // hidden, and the contrast button comes back so the user can compare against the unchanged
        // image.
        if (errorCode != null) {
            ToastUtils.showLong(errorCode)
            hideFunctionLoad {
                binding.ivContrast.makeVisible()
            }
            return
        }
        loadUrlBitmap(resURL) {
            // The loaded result goes into the temporary slot only. It reaches cacheKey when a
            // confirm handler copies it over.
            CacheMemoryUtils.getInstance().put(cacheTemporaryKey, it)
            onResult(it)
            hideFunctionLoad {}
        }
    }

    /**
     * 进入特效界面之前，遮盖一层图片，等加载完成后显示
     */
    fun showFunctionLoad(onShow: () -> Unit) {
        // A low alpha of 0.1 barely dims the image. The 300 ms delay gives the new panel time to
        // be added before onShow starts loading the bitmap.
        binding.flLoadMask.alpha = 0.1F
        binding.flLoad.makeVisible()
        handle.postDelayed({
            onShow()
        }, 300)
    }

    /**
     * 输入一个蒙层的透明度
     */
    fun showFunctionLoad(alple: Float, onShow: () -> Unit) {
        // Same as the overload above but with a caller-chosen mask alpha. The adjust and deform
        // panels pass 1.0 to cover the image fully while loading.
        binding.flLoadMask.alpha = alple
        binding.flLoad.makeVisible()
        handle.postDelayed({
            onShow()
        }, 300)
    }

    /**
     * 退出特效界面后，遮盖一层图片，并显示回事功能界面
     */
    fun hideFunctionLoad(onHide: () -> Unit) {
        // The mask is removed 300 ms after onHide runs. The footer is resized later, at 1000 ms,
        // so it measures after the panel that onHide may show has been laid out.
        handle.postDelayed({
            onHide()
            binding.flLoad.makeGone()
        }, 300)
        handle.postDelayed({
            resizeFootAnimHeight()
        }, 1000)
    }

    /**
     * The key is the simple class name, so every instance of this activity shares the same cache
     * slot. The working image is kept in CacheMemoryUtils under this key.
     */
    val cacheKey: String
        get() = javaClass.simpleName

    /**
     * Holds a preview or candidate result. A confirm handler copies it to cacheKey, while removing
     * it discards it.
     */
    val cacheTemporaryKey: String
        get() = javaClass.simpleName + "Temporary"

    /**
     * The footer height is the distance from llFootTool's top to the screen bottom, plus dp_80.
     * For example, on a 2000 px screen with llFootTool at y = 1500 and dp_80 = 240 px, the footer
     * becomes 740 px.
     */
    fun resizeFootAnimHeight() {
        // Posted so that llFootTool.y is read after the current layout pass. Any exception while
        // setting the height is ignored and the old height stays.
        binding.flFoot.post {
            val screenHeight = this.resources.displayMetrics.heightPixels
            val foot = screenHeight - binding.llFootTool.y.toInt()
            val defaultValue = this.resources.getDimensionPixelOffset(R.dimen.dp_80)
            val value: Float = foot.toFloat() + defaultValue
            try {
                binding.flFoot.layoutParams.height = value.toInt()
                binding.flFoot.requestLayout()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 获取网络图片
     */
    fun loadUrlBitmap(url: String, onResult: (bitmap: Bitmap) -> Unit) {
        // Glide requests bound to a destroyed activity fail. In that case the call returns and
        // onResult is never invoked.
        if (isDestroyed) {
            return
        }
        GlideApp.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The callback runs on Glide's delivery thread, which is the main thread, so
                    // it may touch views directly.
                    onResult(resource)
                }
            })
    }

    /**
     * 刷新软件的Image
     */
    fun ImageView.upBitmap(bitmap: Bitmap?) {
        // A null bitmap leaves the current image unchanged.
        if (bitmap != null) {
            setImageBitmap(bitmap)
        }
    }

    /**
     * 刷新软件的Image
     */
    fun ImageView.upBitmapOfUrl(imgUrl: String?) {
        if (imgUrl != null) {
            loadUrlBitmap(imgUrl) { bitMap ->
                this@upBitmapOfUrl.setImageBitmap(bitMap)
            }
        }
    }

    // 订阅返回主页动作
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(eventBusEntity: EventEntity) {
        when (eventBusEntity.code) {
            // Both home and next events close this editor.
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
        // Returning true consumes the back key, so pressing back does not finish the activity. The
        // handler only sets the ivBack click action again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.ivBack._setOnClickListener {
                finish()
            }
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
    internal inner class EditBuild {

        /**
         * Each panel is inflated lazily into flFoot without attaching, so only panels that are
         * actually opened are built. Because the instance is kept, reopening a panel reuses the
         * same views and listeners get reassigned.
         */
        internal val editHomeView by lazy {
            ViewEditHomeBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        internal val editFilterView by lazy {
            ViewEditFilterBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        internal val editTextView by lazy {
            ViewEditTextBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        internal val editRotateView by lazy {
            ViewEditRotateBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        internal val editBeautyView by lazy {
            ViewEditBeautyBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        private val editGraffitiView by lazy {
            ViewEditGraffitiBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        internal val editDeformView by lazy {
            ViewEditDeformBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        private val editCropView by lazy {
            ViewEditCropBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        internal val editFuzzyView by lazy {
            ViewEditFuzzyBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        internal val editBeautifulView by lazy {
            ViewEditBeautifulBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        internal val editAdjustView by lazy {
            ViewEditAdjustBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        private val editIncreaseView by lazy {
            ViewEditIncreaseBinding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }

        private val editIncreaseView3 by lazy {
            ViewEditIncreaseIndex3Binding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        private val editIncreaseView5 by lazy {
            ViewEditIncreaseIndex5Binding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }
        private val editIncreaseView6 by lazy {
            ViewEditIncreaseIndex6Binding.inflate(
                layoutInflater,
                binding.flFoot,
                false
            )
        }

        /**
         * The home panel must be toggled in before toggleMenu, so that the nav bar it belongs to
         * is attached.
         */
        fun loadWidgetLogic() {
            // 顶部分
            editHomeView.navBar.setOnClickOfLeft {
                finish()
            }
            editHomeView.navBar.setOnClickOfRight {
                FunctionType.FUN_HOME.toggleToFunction()
            }
            FunctionType.FUN_HOME.toggleToFunction()

            // 根据进入时的页面类型切换菜单
            if (functionPageType == "TYPE_COSMETIC") {
                editHomeView.navBar.toggleMenu(1)
            } else {
                editHomeView.navBar.toggleMenu(0)
            }

            // 首页面
            mModel.requestCommonTabList("1810")
            // Only results for "8191" are routed to a panel, in setFilterTabItemData.
            mModel.requestCommonResList("8191") // 滤镜
            mModel.requestCommonResList("822")
        }

        fun setFilterTabData(list: MutableList<CommonResBean>) {
        }

        fun setFilterTabItemData(id: String,index: Int,list: MutableList<CommonResBean>) {
            when (id) {
                "8191" -> {
                    editFilterView.funList.setTabItemData(list)
                }
            }
        }

        /**
         * 切换成某一个功能
         */
        internal fun String.toggleToFunction() {
            // Save is disabled while any sub-function is open. Only the FUN_HOME branch enables it
            // again, so the saved image is always a confirmed one.
            binding.tvSave.isEnabled = false
            hideStepButton()
            // flFoot holds exactly one panel at a time, so the previous panel is removed before
            // the new one is added.
            binding.flFoot.removeAllViews()
            when (this) {
                FunctionType.FUN_CROP -> {// 裁剪
                    binding.flFoot.addView(editCropView.root)
                    loadFunctionOfCrop()
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "crop")
                }

                FunctionType.FUN_HOME -> {// 首页
                    binding.tvSave.isEnabled = true
                    binding.flFoot.addView(editHomeView.root)
                    binding.flFoot.requestLayout()
                    // Switching back to home also resets the "TYPE_EDIT" ad cache state.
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
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "adjust")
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
                    StatisticsUtil.onActionReport(this@PictureEditActivity, "adjust")
                }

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
            // The panel just added is searched for a title bar with id titleBar. Only one panel is
            // attached at a time, so at most one can match.
            val titleBar = binding.flFoot.findViewById<EditTitleBarView?>(R.id.titleBar)
            // 未设置取消事件的面板默认返回首页
            if (titleBar?.onClickOfCancel == null && titleBar != null) {
                titleBar.setOnClickOfCancel {
                    FunctionType.FUN_HOME.toggleToFunction()
                }
            }
            // 子页面调用完毕后
            resizeFootAnimHeight()
        }

        /**
         * 加载调节功能
         */
        fun loadFunctionOfAdjust() {
            // A new BitmapAdjust is created on every entry, reading the current image from
            // cacheKey.
            val currentFunction = BitmapAdjust(this@PictureEditActivity, cacheKey)
            showFunctionLoad(1.0F) {
                currentFunction.loadBitmap()
            }
            editAdjustView.tab.resetFunction()
            editAdjustView.tab.setOnActionProcessChange { actionKey, value ->
                when (actionKey) {
                    // Each slider value is mapped to the range that function expects. At value 0,
                    // saturation gets 2 and RGB gets (255, 0, 255). At value 50, saturation gets 1
                    // and tone gets 360; at value 100, saturation gets 0.
                    EditAdjustTabView.ItemAction.BRIGHTNESS -> currentFunction.setBrightness(value / 100)
                    EditAdjustTabView.ItemAction.CONTRAST -> currentFunction.setContrast(value * 3 / 100)
                    EditAdjustTabView.ItemAction.SATURATION -> currentFunction.setSaturation(2 - value * 2 / 100)
                    EditAdjustTabView.ItemAction.RGB -> currentFunction.setRgb(
                        (1 - value / 100) * 255,
                        (value / 100) * 255,
                        255
                    )

                    EditAdjustTabView.ItemAction.TONE -> currentFunction.setTone(360 * (value * 2 / 100))
                    EditAdjustTabView.ItemAction.SHOW_ORIGIN -> currentFunction.emitCurrentSource()
                    EditAdjustTabView.ItemAction.REVERT -> currentFunction.revert()
                }
            }
            editAdjustView.titleBar.setOnClickOfConfirm {
                // Progress is pushed to 100 before saving, so the cached result reflects the full
                // adjustment.
                currentFunction.setProgress(100)
                currentFunction.saveCache()
            }
            editAdjustView.titleBar.setOnClickOfCancel {
                finish()
            }
            resizeFootAnimHeight()
        }

        /**
         * 加载变形功能
         */
        fun loadFunctionOfDeform() {
            // Both events are reported on every entry into the deform panel, whichever effect is
            // used.
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "swell")
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "ripple")
            binding.ivRepeat.makeVisible()
            binding.ivRevoke.makeVisible()
            // Undo and redo start dimmed and disabled. They only change when the listener below
            // reports history from BitmapDeform.
            binding.ivRepeat.alpha = 0.5F
            binding.ivRepeat.isEnabled = false
            binding.ivRevoke.alpha = 0.5F
            binding.ivRevoke.isEnabled = false
            editDeformView.tab.resetFunction()
            val currentFunction = BitmapDeform(this@PictureEditActivity, cacheKey)
            showFunctionLoad(1.0F) {
                currentFunction.loadBitmap()
            }
            editDeformView.tab.setOnActionProcessChange { actionKey, value ->
                when (actionKey) {
                    EditDeformTabView.ItemAction.BLOAT -> currentFunction.toActiveZoomBloat()
                    EditDeformTabView.ItemAction.CONCAVE -> currentFunction.toActiveZoomConcave()
                    EditDeformTabView.ItemAction.RIPPLE -> currentFunction.toActiveRipple(value.toDouble())
                    EditDeformTabView.ItemAction.INTENSITY -> currentFunction.setStrength(value.toDouble())
                    EditDeformTabView.ItemAction.SHOW_ORIGIN -> currentFunction.emitCurrentSource()
                }
            }
            editDeformView.titleBar.setOnClickOfConfirm {
                currentFunction.saveCache()
            }
            binding.ivRevoke.setOnClickListener {
                currentFunction.undo()
            }
            binding.ivRepeat.setOnClickListener {
                currentFunction.redo()
            }
            currentFunction.addChangeListener { canRevoke, canRepeat ->
                binding.ivRevoke.alpha = if (canRevoke) 1F else 0.5F
                binding.ivRevoke.isEnabled = canRevoke
                binding.ivRepeat.alpha = if (canRepeat) 1F else 0.5F
                binding.ivRepeat.isEnabled = canRepeat
            }
            editDeformView.titleBar.setOnClickOfCancel {
                finish()
            }
        }

        /**
         * 加载模糊功能
         */
        fun loadFunctionOfFuzzy() {
            // A preview goes into the temporary slot and onto ivCover. cacheKey keeps the
            // unblurred source until confirm.
            val showResult = { result: Bitmap ->
                CacheMemoryUtils.getInstance().put(cacheTemporaryKey, result)
                binding.ivCover.upBitmap(result)
            }
            // The source is read once, on panel entry. Every slider change blurs that same
            // original rather than the previous blur.
            val sourceBitmap = CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey)
            // Both sliders share this handler, and the value that just stopped is used as the
            // radius. For example, value 0 gives radius 1, and 45 gives radius 10. The blur runs
            // at 0.5 scale.
            val onSlideChange: (Int) -> Unit = { value ->
                // 模糊半径随进度增大
                val radius = value / 5F + 1
                if (sourceBitmap != null) {
                    showResult(ImageUtils.fastBlur(sourceBitmap, 0.5F, radius))
                }
            }
            editFuzzyView.slideIntensity.setProgress(0)
            editFuzzyView.slideRadius.setTitle("半径")
            editFuzzyView.slideIntensity.setTitle("强度")
            editFuzzyView.slideRadius.setOnChangedStop(onSlideChange)
            editFuzzyView.slideIntensity.setOnChangedStop(onSlideChange)
            editFuzzyView.titleBar.setOnClickOfConfirm {
                // If no blur was produced, the working image stays unchanged.
                CacheMemoryUtils.getInstance().get<Bitmap>(cacheTemporaryKey)?.let {
                    CacheMemoryUtils.getInstance().put(cacheKey, it)
                }
                FunctionType.FUN_HOME.toggleToFunction()
            }
            editFuzzyView.titleBar.setOnClickOfCancel {
                finish()
            }
            binding.ivCover.postDelayed({
                resizeFootAnimHeight()
            }, 500)
        }

        /**
         * 加载裁剪功能
         */
        fun loadFunctionOfCrop() {
            val currentFunction = BitmapCrop(this@PictureEditActivity, cacheKey)
            showFunctionLoad {
                currentFunction.loadBitmap()
            }
            editCropView.tab.setOnFunctionClick {
                when (it) {
                    EditCropTabView.FunctionId.ZOOM_OUT -> {
                        // Each tap scales by 2 percent. Zoom out uses 0.98 and zoom in uses 1.02.
                        currentFunction.zoom(0.98f, 0.98f)
                    }

                    EditCropTabView.FunctionId.ZOOM_IN -> {
                        currentFunction.zoom(1.02f, 1.02f)
                    }

                    EditCropTabView.FunctionId.VERTICAL_REVERSE -> {
                        currentFunction.toggleMirror(true, false)
                    }

                    EditCropTabView.FunctionId.HORIZONTAL_REVERSE -> {
                        currentFunction.toggleMirror(false, true)
                    }

                    EditCropTabView.FunctionId.SHOW_ORIGIN -> {
                        currentFunction.emitCurrentSource()
                    }

                    EditCropTabView.FunctionId.REVERT -> {
                        currentFunction.revert()
                    }
                }
            }
            editCropView.titleBar.setOnClickOfConfirm {
                currentFunction.saveCache()
            }
            editCropView.titleBar.setOnClickOfCancel {
                finish()
            }
            binding.ivCover.postDelayed({
                resizeFootAnimHeight()
            }, 500)
        }

        /**
         * 加载旋转功能
         */
        fun loadFunctionOfRotate() {
            val currentFunction = BitmapRotate(this@PictureEditActivity, cacheKey)
            showFunctionLoad {
                currentFunction.loadBitmap()
            }
            editRotateView.slide.setProgress(0)
            // Slider progress is divided by 100 before it reaches rotate. The buttons below rotate
            // by fixed 90 degree steps.
            editRotateView.slide.setOnProgressChanged { progress ->
                currentFunction.rotate(progress / 100)
            }
            editRotateView.tab.setOnFunctionClick {
                when (it) {
                    EditRotateTabView.FunctionId.BUTTON_ROTATE_LEFT -> currentFunction.rotate(-90f)
                    EditRotateTabView.FunctionId.BUTTON_ROTATE_RIGHT -> currentFunction.rotate(90f)
                    EditRotateTabView.FunctionId.BUTTON_VERTICAL_REVERSE -> currentFunction.toggleMirror(
                        true,
                        false
                    )

                    EditRotateTabView.FunctionId.BUTTON_HORIZONTAL_REVERSE -> currentFunction.toggleMirror(
                        false,
                        true
                    )
                }
            }
            editRotateView.titleBar.setOnClickOfConfirm {
                currentFunction.saveCache()
            }
            editRotateView.titleBar.setOnClickOfCancel {
                finish()
            }
        }

        /**
         * 加载涂鸦功能
         */
        fun loadFunctionOfGraffiti() {
            // The panel view is reused, so its state is reset before the new BitmapGraffiti is
            // attached.
            editGraffitiView.graffiti.reset()
            val currentFunction = BitmapGraffiti(this@PictureEditActivity, cacheKey)
            showFunctionLoad {
                currentFunction.loadBitmap()
            }
            editGraffitiView.graffiti.setOnAttrChanged { actionKey, colorVal, penSizeVal, alphaVal ->
                when (actionKey) {
                    ViewEditActionButton.ACTION.PEN_COLOR -> currentFunction.changePenColor(colorVal)
                    ViewEditActionButton.ACTION.PEN_SIZE -> currentFunction.changePenSize(penSizeVal)
                    ViewEditActionButton.ACTION.PEN_ALPHA -> currentFunction.changePenAlpha(alphaVal)
                    ViewEditActionButton.ACTION.BACK -> currentFunction.revert()
                }
            }
            // Pushes the current pen attributes out through the listener, so the new
            // BitmapGraffiti starts with what the panel shows.
            editGraffitiView.graffiti.notifyValue()
            editGraffitiView.titleBar.setOnClickOfConfirm {
                currentFunction.saveCache()
            }
            editGraffitiView.titleBar.setOnClickOfCancel {
                finish()
            }
        }

        /**
         * 加载文字贴纸功能
         */
        fun loadFunctionOfTextSticker() {
            editTextView.input.reset()
            val currentFunction = BitmapTextSticker(this@PictureEditActivity, cacheKey)
            showFunctionLoad {
                currentFunction.loadBitmap()
            }
            // A keyboard height of 0 means the soft input has closed, so the footer is measured
            // again. The listener is registered each time this panel is opened.
            KeyboardUtils.registerSoftInputChangedListener(this@PictureEditActivity) {
                if (it == 0) {
                    resizeFootAnimHeight()
                }
            }
            editTextView.input.setOnTextChangeListener { text, _ ->
                currentFunction.resetTextOfCurrent(text)
            }
            editTextView.input.setOnTextConfirmListener { _, _ ->
                currentFunction.saveCache()
            }
            // Selecting a sticker puts its text into the input. Deleting a sticker clears the
            // input.
            currentFunction.addSelectListener { text, _ ->
                editTextView.input.mediumInput(text)
            }
            currentFunction.addDeleteListener {
                editTextView.input.reset()
            }
            editTextView.titleBar.setOnClickOfConfirm {
                currentFunction.saveCache()
            }
            editTextView.titleBar.setOnClickOfCancel {
                finish()
            }
        }

        /**
         * 增值功能
         */
        fun loadFunctionOfIncrease() {
            // While ivContrast is pressed, the temporary slot holds the current working image.
            // Releasing it removes that entry.
            binding.ivContrast.onTouch({
                CacheMemoryUtils.getInstance().put(cacheTemporaryKey, CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey))
            }, {
                CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
            })
            editIncreaseView.tab.resetFunction()
            editIncreaseView.tab.setOnFunctionClick {
                when (it) {
                    EditIncreaseTabView.FunctionId.FUN_INCREASE_1 -> {
                    }

                    EditIncreaseTabView.FunctionId.FUN_INCREASE_2 -> {
                    }

                    EditIncreaseTabView.FunctionId.FUN_INCREASE_3 -> {
                        FunctionType.FUN_INCREASE3.toggleToFunction()
                    }

                    EditIncreaseTabView.FunctionId.FUN_INCREASE_4 -> {

                    }

                    EditIncreaseTabView.FunctionId.FUN_INCREASE_5 -> {
                        FunctionType.FUN_INCREASE5.toggleToFunction()
                    }

                    EditIncreaseTabView.FunctionId.FUN_INCREASE_6 -> {
                        FunctionType.FUN_INCREASE6.toggleToFunction()
                    }
                }
            }

            val onBack: () -> Unit = {
                FunctionType.FUN_INCREASE.toggleToFunction()
            }
            // Sub-panels confirm by copying the working image into the temporary slot, then return
            // to the increase panel.
            val onSave: () -> Unit = {
                val bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey)
                CacheMemoryUtils.getInstance().put(cacheTemporaryKey, bitmap)
                FunctionType.FUN_INCREASE.toggleToFunction()
            }
            editIncreaseView3.titleBar.setOnClickOfCancel(onBack)
            editIncreaseView5.titleBar.setOnClickOfCancel(onBack)
            editIncreaseView6.titleBar.setOnClickOfCancel(onBack)
            editIncreaseView3.titleBar.setOnClickOfConfirm(onSave)
            editIncreaseView5.titleBar.setOnClickOfConfirm(onSave)
            editIncreaseView6.titleBar.setOnClickOfConfirm(onSave)
            // The increase panel's confirm goes home without copying anything into cacheKey.
            editIncreaseView.titleBar.setOnClickOfConfirm {
                FunctionType.FUN_HOME.toggleToFunction()
            }
            editIncreaseView.titleBar.setOnClickOfCancel {
                finish()
            }
        }

        /**
         * 加载濾鏡功能
         */
        fun loadFunctionOfFilter() {
            binding.ivContrast.makeVisible()
            binding.ivContrast.onTouch({
                CacheMemoryUtils.getInstance().put(cacheTemporaryKey, CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey))
            }, {
                CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
            })

            val currentFunction = BitmapFilter(this@PictureEditActivity, cacheKey)
            showFunctionLoad {
                currentFunction.loadBitmap()
            }
            editFilterView.funList.reset()
            // The second listener argument is ignored. Only the selected resource drives the
            // filter.
            editFilterView.funList.setOnItemResSelectResultListener { res, _ ->
                currentFunction.changeFun(res)
            }
            editFilterView.funList.setOnSlideValueListener {
                currentFunction.alpha(it)
            }
            editFilterView.titleBar.setOnClickOfConfirm {
                currentFunction.saveCache()
            }
            editFilterView.titleBar.setOnClickOfCancel {
                finish()
            }
        }

        /**
         * 加载美妆功能
         */
        fun loadFunctionOfFaceMakeup() {
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "face_makeup")
            binding.ivContrast.makeVisible()
            binding.ivContrast.onTouch({
                CacheMemoryUtils.getInstance().put(cacheTemporaryKey, CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey))
            }, {
                CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
            })
            // This loader has no panel branch in toggleToFunction. It only sets up the contrast
            // button and resizes the footer.
            var currentImagLink = ""
            val showImg = { imgLink: String ->
                currentImagLink = imgLink
                resizeFootAnimHeight()
            }
            resizeFootAnimHeight()
        }

        /**
         * 加载美型功能
         */
        fun loadFunctionOfFacePlasticity() {
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "face_shaping")
            binding.ivContrast.makeVisible()
            binding.ivContrast.onTouch({
                CacheMemoryUtils.getInstance().put(cacheTemporaryKey, CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey))
            }, {
                CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
            })
            editBeautifulView.titleBar.reset()
            editBeautifulView.tab.resetFunction()
            editBeautifulView.titleBar.setOnClickOfHumanFaceItem {
                resizeFootAnimHeight()
            }
            // Both values are captured by the listeners below and last only as long as this panel
            // entry.
            var currentActionValue = 0
            var currentFunctionId = 0
            // 展示处理后的图片
            val showImg = { bitmap: Bitmap ->
                if (currentActionValue > 0) {
                    CacheMemoryUtils.getInstance().put(cacheTemporaryKey, bitmap)
                } else {
                    CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
                }
                resizeFootAnimHeight()
            }
            // 按当前功能重新处理
            val applyFunction = {
                val source = CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey)
                if (source != null) {
                    showImg(source)
                }
            }
            editBeautifulView.tab.setOnFunctionClick {
                currentFunctionId = it
                applyFunction()
            }
            editBeautifulView.tab.setOnActionProcessStopChange { _, value ->
                currentActionValue = value.toInt()
                applyFunction()
            }
            editBeautifulView.titleBar.setOnClickOfConfirm {
                CacheMemoryUtils.getInstance().get<Bitmap>(cacheTemporaryKey)?.let {
                    CacheMemoryUtils.getInstance().put(cacheKey, it)
                }
                FunctionType.FUN_HOME.toggleToFunction()
            }
            editBeautifulView.titleBar.setOnClickOfCancel {
                finish()
            }
            resizeFootAnimHeight()
        }

        /**
         * 加载美肤功能
         */
        fun loadFunctionOfFaceBeauty() {
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "face_beauty")
            editBeautyView.tab.resetFunction()
            binding.ivContrast.makeVisible()
            binding.ivContrast.onTouch({
                CacheMemoryUtils.getInstance().put(cacheTemporaryKey, CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey))
            }, {
                CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
            })
            var currentActionValue = 0
            // 展示处理后的图片
            val showImg = { bitmap: Bitmap ->
                if (currentActionValue > 0) {
                    CacheMemoryUtils.getInstance().put(cacheTemporaryKey, bitmap)
                } else {
                    CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
                }
                resizeFootAnimHeight()
            }
            // A resource tap loads its image from the URL and stores it as the temporary result,
            // provided the last stop value is above 0.
            editBeautyView.tab.setOnFunctionResClick { imgUrl ->
                loadUrlBitmap(imgUrl, showImg)
            }
            editBeautyView.tab.setOnActionProcessStopChange { _, value ->
                currentActionValue = value.toInt()
                CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey)?.let(showImg)
            }
            editBeautyView.titleBar.setOnClickOfConfirm {
                CacheMemoryUtils.getInstance().get<Bitmap>(cacheTemporaryKey)?.let {
                    CacheMemoryUtils.getInstance().put(cacheKey, it)
                }
                FunctionType.FUN_HOME.toggleToFunction()
            }
            editBeautyView.titleBar.setOnClickOfCancel {
                finish()
            }
            resizeFootAnimHeight()
        }

        /**
         * 隐藏两个操作布局
         */
        fun hideStepButton() {
            binding.ivRepeat.makeGone()
            binding.ivRevoke.makeGone()
        }

        fun onDestroy() {
            // Only panels whose tab has onDestroy are listed. Accessing a lazy panel here inflates
            // it if it was never opened.
            editHomeView.tab.onDestroy()
            editRotateView.tab.onDestroy()
            editBeautyView.tab.onDestroy()
            editIncreaseView.tab.onDestroy()
            editDeformView.tab.onDestroy()
            editCropView.tab.onDestroy()
            editBeautifulView.tab.onDestroy()
            editAdjustView.tab.onDestroy()
        }
    }

    override fun onDestroy() {
        binding.flContent.removeAllViews()
        // The two keys are removed and then the whole memory cache is cleared. The shared
        // class-name keys cannot leak into the next editor instance.
        CacheMemoryUtils.getInstance().remove(cacheKey)
        CacheMemoryUtils.getInstance().remove(cacheTemporaryKey)
        CacheMemoryUtils.getInstance().clear()
        // Panel tabs are destroyed before super.onDestroy, while binding and layoutInflater are
        // still usable.
        editBuild.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The extra keys "PAGE_TYPE" and "PATH" must match the ones read by functionPageType and
         * picPath.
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

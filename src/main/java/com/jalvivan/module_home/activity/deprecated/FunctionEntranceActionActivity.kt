/*
 * Runs one image effect on a picked photo and lets the user browse, compare and save the results.
 * The screen is launched through start with a local picture path, an effect id and a page type. It
 * shows the picture, asks the view model for the effect list of that type, then uploads the
 * picture and requests the selected effect on the uploaded URL. Result callbacks write a URL or
 * cache-key result and a LOAD_TYPE state into the items of funCoverList, and loadImg shows the
 * selected one, while tapping a tab reuses a finished result or sends a new request. Photo repair
 * hides the list and goes through BaiduAI, keeping its result in nowBean, and VIP items pass
 * through VIPDialog before running or saving.
 */
package com.jalvivan.module_home.activity.deprecated

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.dialog.DialogMsg
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.GlideApp
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.getColorCompat
import com.jalvivan.libbasecoreui.utils.makeShow
import com.jalvivan.libbasecoreui.utils.onTouch
import com.jalvivan.module_home.R
import com.jalvivan.module_home.adapter.TypeTabAdapter
import com.jalvivan.module_home.databinding.ActivityFunctionEntranceActionBinding
import com.jalvivan.module_home.model.FunctionModel
import com.jalvivan.module_home.other.baidu.BaiduAI
import com.jalvivan.module_home.utils.FunctionIdType
import com.jalvivan.module_home.utils.VIPDialog
import com.jalvivan.module_home.view.FunctionView
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.wellemex.libcore.mvvm.factory.CreateViewModel
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity
import com.wellemex.libdatarepository.bean.FunCoverBean
import com.wellemex.libdatarepository.bean.FunctionEffectBean
import com.wellemex.libdatarepository.bean.ResTabBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 功能执行页面
 */
@Deprecated(message = "后面有时间将该类按功能拆分;(第一版功能类同聚合到了一个类,后续几版需求改动较大导致维护困难)")
@CreateViewModel(FunctionModel::class)
class FunctionEntranceActionActivity :
    BaseMVVMActivity<FunctionModel, ActivityFunctionEntranceActionBinding>(), FunctionView {
    companion object {
        /**
         * The three extras are read back as picPath, typeId and functionPageType; PAGE_TYPE must
         * be set, since several places unwrap it with !!.
         */
        fun start(context: Context, path: String, typeId: String, functionPageType: String) {
            val intent = Intent(context, FunctionEntranceActionActivity::class.java)
            intent.putExtra("PATH", path)
            intent.putExtra("PAGE_TYPE_ID", typeId)
            intent.putExtra("PAGE_TYPE", functionPageType)
            context.startActivity(intent)
        }
    }

    /**
     * Selected item whose result is shown and saved; photo repair instead replaces it with a new
     * bean holding only the enhanced image's cache key.
     */
    var nowBean: FunCoverBean? = null
    /**
     * URL of the uploaded picture, set by onUploadImageSuccess; while it is null or empty a tab
     * tap only changes the selection and sends no request.
     */
    private var ossPath: String? = null

    /**
     * Local picture path from the PATH extra, empty when the extra is missing, in which case
     * initView shows an error and finishes after 500 ms.
     */
    private val picPath: String by lazy {
        intent.getStringExtra("PATH") ?: ""
    }
    /**
     * Effect id sent with every request in actionToRequestFunction, so it must be updated before
     * that call, as the tab handler does.
     */
    private var typeId: String = ""
    private var typeAdapter: TypeTabAdapter? = null
    /**
     * Effect items, refilled in place by onCommonResSuccess; the result callbacks find items here
     * by id and write their result and LOAD_TYPE state into them.
     */
    private val funCoverList: ArrayList<FunCoverBean> = ArrayList()
    private val functionPageType: String? by lazy {
        intent.getStringExtra("PAGE_TYPE")
    }

    /**
     * This and the next two overrides only call the inherited implementation; this screen's
     * results arrive through the two-argument onCommonResSuccess and the FunctionIdType overload
     * of onFunctionOfSuccess.
     */
    override fun onCommonResSuccess(
        index: Int,
        id: String,
        list: List<FunCoverBean>?
    ) {
        super.onCommonResSuccess(index, id, list)
    }

    override fun onCommonTagResListSuccess(list: List<ResTabBean>?) {
        super.onCommonTagResListSuccess(list)
    }

    override fun onFunctionOfSuccess(type: String, bean: FunctionEffectBean?) {
        super.onFunctionOfSuccess(type, bean)

    }

    override fun getLayoutId(): Int = R.layout.activity_function_entrance_action
    /**
     * The status bar is transparent and the layout is not fitted to system windows, which is why
     * initView pads the root by the status bar height.
     */
    override fun initStateBar() {
        ImmersionBar.with(this).transparentStatusBar()//透明状态栏  全面屏手机底部虚拟键默认带的背景色也修改成透明色
            .fitsSystemWindows(false)//pc模式原生状态栏隐藏时会自动出现黑色，配合此方法将这种情况下布局填充布局的解决办法，有效解决用户单独的颜色布局延伸到状态栏问题
            .autoDarkModeEnable(true)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(
                true,
                0.2f
            ) //原理：如果当前设备支持状态栏字体颜色改变，则返回true，如果当前设备不支持状态栏字体变色，会返回false，此时需要对状态栏进行着色处理
            .init()
    }

    override fun initView() {
        super.initView()
        mBinding.view = this
        mBinding.tvTitle.text = getPageName()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // The first block shows the original picture with no item id, so it goes straight to
        // ivImg; the second shows nowBean's result again.
        mBinding.tvRight.onTouch({
            loadImg(picPath, null)
        }, {
            loadImg(nowBean)
        })
        // Photo repair has no effect choice, so its tab list is hidden.
        mBinding.tabList.makeShow(functionPageType != "TYPE_PHOTO_REPAIR")
        mBinding.hint.showProgress()
        typeId = intent.getStringExtra("PAGE_TYPE_ID") ?: ""
        ClickUtils.expandClickArea(
            mBinding.ivBack,
            ConvertUtils.dp2px(16f)
        )
        mBinding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        initTabList()
        // Finishing is only posted, so the rest of initView still runs before the screen closes.
        if (picPath.isEmpty()) {
            TipDialog.show("图片资源不存在,请重新选择!", WaitDialog.TYPE.ERROR)
            mBinding.root.postDelayed({
                finish()
            }, 500)
        }
        GlideApp.with(this).load(picPath).fitCenter().into(mBinding.ivImg)
        // The effect list is requested 500 ms later; its arrival in onCommonResSuccess starts the
        // upload.
        mBinding.root.postDelayed({
            mViewModel.requestFunctionCoverByType(functionPageType!!)
        }, 500)
        when (functionPageType) {
            "TYPE_PHOTO_REPAIR" -> {
                StatisticsUtil.onActionReport(this, "image_repair_generate_page")
            }
            "TYPE_PAINTING_STYLE" -> {
                StatisticsUtil.onActionReport(this, "oils_generate_page")
            }
            "TYPE_SKETCH" -> {
                StatisticsUtil.onActionReport(this, "sketch_generate_page")
            }
            "TYPE_COMIC_FACE" -> {
                StatisticsUtil.onActionReport(this, "comics_generate_page")
            }
        }
    }

    /***
     * 初始化分类列表
     */
    private fun initTabList() {
        // The click callback runs action at once for VIP users and for free items and returns
        // true; for a VIP item and a non-VIP user it shows VIPDialog, runs action from the
        // dialog's callback and returns false.
        this.typeAdapter =
            TypeTabAdapter(funCoverList, functionPageType!!) { _, bean ->
                val action = {
                    typeAdapter?.selectTypeIdNoRes(bean.id)
                    typeId = bean.id
                    nowBean = bean
                    if (!ossPath.isNullOrEmpty()) {
                        // isLoad is true when the item already has a state: loading and failed
                        // items only show a toast, and finished ones show their result. Otherwise,
                        // for example null after a failed oil-painting request, the item is marked
                        // LOADING and requested again with the uploaded URL.
                        val isLoad = when (bean.isLoad) {
                            FunCoverBean.LOAD_TYPE.LOADING -> {
                                ToastUtils.showLong("照片处理中")
                                true
                            }
                            FunCoverBean.LOAD_TYPE.COMPLETE_URL -> {
                                //网络图
                                loadImg(bean)
                                true
                            }
                            FunCoverBean.LOAD_TYPE.COMPLETE_IMG -> {
                                loadImg(bean)
                                //本地缓存图
                                true
                            }
                            FunCoverBean.LOAD_TYPE.FAILURE -> {
                                ToastUtils.showLong("当前照片不支持该特效")
                                true
                            }
                            else -> {
                                false
                            }
                        }
                        if (!isLoad) {
                            bean.isLoad = FunCoverBean.LOAD_TYPE.LOADING
                            actionToRequestFunction(ossPath!!)
                        }
                        typeAdapter?.notifyItem()
                    }
                }
                when {
                    UserInfoUtils.getInstance().isVip() -> {
                        //当前用户为VIP执行请求
                        action.invoke()
                        true
                    }
                    bean.isVip == 1 -> {
                        //当前Item是VIP且当前用户不为VIP,弹出VIP弹窗
                        VIPDialog.show("VIPpopup_image_repair") { action() }
                        false
                    }
                    else -> {
                        action.invoke()
                        true
                    }
                }
            }

        mBinding.tabList.itemAnimator = null
        mBinding.tabList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.tabList.itemAnimator = null
        mBinding.tabList.adapter = typeAdapter
        // Selects the tab matching the effect id from the launching intent; the list is still
        // empty here and is selected again once onCommonResSuccess fills it.
        typeAdapter?.selectTypeId(typeId)
    }

    /***
     * 保存图片
     */
    fun onClickOfSave(skipOfAd: Boolean = false) {
        // Does nothing when the selected item has neither a URL nor a cache key; otherwise a cache
        // key wins over the URL when opening EffectShareActivity.
        val action = action@{
            if (nowBean?.imageUrlTo.isNullOrBlank() && nowBean?.cacheKey.isNullOrEmpty())
                return@action
            if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                if (!nowBean!!.cacheKey.isNullOrEmpty()) {
                    EffectShareActivity.startOfCache(this, nowBean!!.cacheKey, typeId)
                } else {
                    EffectShareActivity.start(this, nowBean!!.imageUrlTo, typeId)
                }
            } else {
                // When storage is not granted the permission is requested, and a full grant calls
                // onClickOfSave again from the start, so the VIP check runs again.
                PermissionUtils.permission(PermissionConstants.STORAGE)
                    .callback(object : PermissionUtils.SingleCallback {
                        override fun callback(
                            isAllGranted: Boolean,
                            granted: MutableList<String>,
                            deniedForever: MutableList<String>,
                            denied: MutableList<String>
                        ) {
                            if (isAllGranted) {
                                onClickOfSave()
                            } else {
                                // After a refusal a dialog appears 500 ms later; its confirm
                                // button opens the app settings when any permission was denied for
                                // good, and otherwise retries the save, which asks again.
                                mBinding.root.postDelayed({
                                    DialogMsg.show("存储权限被禁止,请手动开启权限后再保存到相册", "取消", "手动开启", {}, {
                                        if (deniedForever.isNotEmpty()) {
                                            ToastUtils.showLong("请授予存储及相机权限")
                                            PermissionUtils.launchAppDetailsSettings()
                                        } else {
                                            onClickOfSave()
                                        }
                                    })
                                }, 500)
                            }
                        }
                    }).request()
            }
        }
        // Saving a VIP item as a non-VIP user first goes through VIPDialog, whose callback calls
        // onClickOfSave(true) to skip this check; the dialog name depends on the page type.
        if (!skipOfAd && nowBean != null && nowBean!!.isVip == 1 && !UserInfoUtils.getInstance()
                .isVip()
        ) {
            val feature = when (functionPageType) {
                "TYPE_PAINTING_STYLE" -> {
                    "VIPpopup_oils"
                }
                "TYPE_SKETCH" -> {
                    ""
                }
                "TYPE_COMIC_FACE" -> {
                    "VIPpopup_comics"
                }
                else -> {
                    ""
                }
            }
            VIPDialog.show(feature) { onClickOfSave(true) }
        } else {
            action.invoke()
        }
    }

    /**
     * The wait dialog moves from 0.3 to 0.6 here and to 1 when a result arrives. The first effect
     * is requested with the URL before ossPath is stored, and later tab taps reuse the same
     * upload.
     */
    override fun onUploadImageSuccess(url: String?, fileName: String?) {
        url?.let {
            val wait = WaitDialog.getInstance()
            wait.progress = 0.6f
            actionToRequestFunction(it)
            ossPath = it
        } ?: let {
            TipDialog.show("获取图片链接失败,请重试", WaitDialog.TYPE.ERROR)
        }
    }

    /**
     * Without an uploaded picture no effect can run, so the screen closes 500 ms after the error.
     */
    override fun onUploadImageFailure(message: String?) {
        TipDialog.show(message, WaitDialog.TYPE.ERROR)
        mBinding.root.postDelayed({
            finish()
        }, 500)
    }

    /**
     * Stores the result URL on the item whose id matches type.id and marks it COMPLETE_URL,
     * showing it if selected; an empty URL also gets a toast. Each result closes the wait dialog
     * and redraws the whole list.
     */
    override fun onFunctionOfSuccess(type: FunctionIdType, bean: FunctionEffectBean?) {
        for (item in funCoverList) {
            if (type.id == item.id) {
                item.imageUrlTo = bean?.imageUrlto
                item.isLoad = FunCoverBean.LOAD_TYPE.COMPLETE_URL
                if (item.isSel) {
                    loadImg(item)
                }
                break
            }
        }
        if (WaitDialog.getInstance().isShow)
            WaitDialog.getInstance().progress = 1f
        if (bean?.imageUrlto.isNullOrEmpty()) {
            //约定如果IMG为空,页面处理为当前照片不支持该特效
            ToastUtils.showLong("当前照片不支持该特效")
        }
        WaitDialog.dismiss()
        this.typeAdapter?.notifyDataSetChanged()
    }

    /**
     * Oil painting results come back as a key into CacheMemoryUtils instead of a URL; a matched
     * item is marked COMPLETE_IMG when the key is present.
     */
    override fun onFunctionOilPaintingOfSuccess(type: FunctionIdType, cacheKey: String?) {
        for (item in funCoverList) {
            if (type.id == item.id) {
                item.cacheKey = cacheKey
                item.isLoad = if (cacheKey == null) null else FunCoverBean.LOAD_TYPE.COMPLETE_IMG
                if (item.isSel) {
                    loadImg(item)
                }
                break
            }
        }
        if (WaitDialog.getInstance().isShow)
            WaitDialog.getInstance().progress = 1f
        // A null key leaves the item without a state, so tapping it again sends a new request.
        if (cacheKey == null) {
            ToastUtils.showLong("图片处理失败,请重试!")
        }

        WaitDialog.dismiss()
        this.typeAdapter?.notifyDataSetChanged()
    }

    /***
     * 加载显示图片
     */
    private fun loadImg(imgBean: FunCoverBean?) {
        // A cache key wins over the URL: the bitmap is read from CacheMemoryUtils and passed on
        // with the item id.
        if (imgBean?.cacheKey != null) {
            //显示本地缓存图
            loadImgByCache(
                CacheMemoryUtils.getInstance().get(imgBean.cacheKey) as Bitmap?,
                imgBean.id
            )
        } else {
            loadImg(imgBean?.imageUrlTo, imgBean?.id)
        }
    }

    private fun loadImg(picStr: String?, id: String? = null) {
        loadImg(picStr, id, null)
    }

    private fun loadImgByCache(bitmap: Bitmap?, id: String? = null) {
        loadImg(null, id, bitmap)
    }

    /**
     * Glide loads the URL if given, else the bitmap, else an empty string. With no id the image
     * goes straight to ivImg. With an id the matching item is marked COMPLETE_IMG and shown only
     * if still selected, so a result that finishes after the user picked another tab does not
     * replace the view.
     */
    private fun loadImg(picStr: String?, id: String? = null, bitmap: Bitmap? = null) {
        GlideApp.with(this)
            .asBitmap()
            .load(picStr ?: bitmap ?: "")
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (id == null) {
                        mBinding.ivImg.setImageBitmap(resource)
                        return
                    }
                    for (item in funCoverList) {
                        if (item.id == id) {
                            item.isLoad = FunCoverBean.LOAD_TYPE.COMPLETE_IMG
                            if (item.isSel) {
                                mBinding.ivImg.setImageBitmap(resource)
                            }
                            break
                        }
                    }
                    typeAdapter?.notifyItem()
                }
            })
    }

    /***
     * 根据PageType体验功能
     */
    fun actionToRequestFunction(alyPicPath: String) {
        // The effect runs on the given uploaded URL with the current typeId; oil painting and the
        // default branch go through the view model, whose results arrive in the two callbacks
        // above.
        when (functionPageType) {
            "TYPE_PAINTING_STYLE" -> {
                mViewModel.requestFunctionOfOilPaintingStyle(
                    typeId,
                    alyPicPath
                )
            }
            "TYPE_PHOTO_REPAIR" -> {
                // Photo repair gets its result directly: on success the cached bitmap is shown and
                // kept in a new nowBean, so saving uses its cache key. In either case the hint and
                // the wait dialog close here.
                BaiduAI.actionToStyleOfImageEnhancement(
                    alyPicPath,
                    BaiduAI.EnhancedStyle.URL_REPAIR
                ) { sourcePath, style, cacheKey, errorMsg ->
                    if (errorMsg.isNullOrEmpty() && !cacheKey.isNullOrEmpty()) {
                        mBinding.ivImg.setImageBitmap(CacheMemoryUtils.getInstance().get(cacheKey) as Bitmap?)
                        nowBean = FunCoverBean()
                        nowBean!!.cacheKey = cacheKey
                    } else {
                        ToastUtils.showLong("加载失败[$errorMsg]")
                    }
                    mBinding.hint.hide()
                    WaitDialog.dismiss()
                }
            }
            else -> {
                mViewModel.requestFunctionByType(
                    typeId,
                    functionPageType!!,
                    alyPicPath
                )
            }
        }
    }

    /**
     * Only a non-empty list continues the flow: the list is replaced, the launch effect selected
     * and a wait dialog shown, and one second later the progress goes to 0.3 and the picture is
     * uploaded.
     */
    override fun onCommonResSuccess(id: String, list: List<FunCoverBean>?) {
        if (!list.isNullOrEmpty()) {
            funCoverList.clear()
            funCoverList.addAll(list)
            this.typeAdapter?.selectTypeId(typeId)
            mBinding.hint.hide()
            WaitDialog.show(
                ""
            ).setMaskColor(getColorCompat(R.color.dialogMask))
            mBinding.root.postDelayed({
                WaitDialog.getInstance().progress = 0.3f
                mViewModel.uploadImage(picPath)
            }, 1000)
        }
    }

    override fun isRegisterEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(eventBusEntity: EventEntity) {
        when (eventBusEntity.code) {
            EventBusConstants.GO_BACK_HOME, EventBusConstants.GO_BACK_NEXT -> {
                finish()
            }
        }
    }

    /***
     * 获取页面名称
     */
    private fun getPageName(): String {
        // Title for each page type; any other type gets an empty title.
        return when (functionPageType) {
            "TYPE_PHOTO_REPAIR" -> "照片修复"
            "TYPE_PAINTING_STYLE" -> "油画风格"
            "TYPE_SKETCH" -> "人像素描"
            "TYPE_COMIC_FACE" -> "漫画脸"
            else -> ""
        }
    }
}

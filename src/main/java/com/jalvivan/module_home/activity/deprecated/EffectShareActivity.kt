/*
 * Shows one image and lets the user share it. The image comes either from a path that Glide loads
 * or from a Bitmap stored in CacheMemoryUtils under a key. The two companion launchers set the
 * intent extras that the lazy fields read. After a 500 ms delay, initView shows the image and
 * saves a PNG copy to the album in saveFile. Every share button checks saveFile and shows a toast
 * while it is still null. The toolbar home icon and the next button post EventBus events and then
 * finish.
 */
package com.jalvivan.module_home.activity.deprecated

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cysion.other._setOnClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.GlideApp
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.SystemShareUtil
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityEffectShareBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.wellemex.libcore.base.BaseCommonActivity
import java.io.File
import org.greenrobot.eventbus.EventBus

@Deprecated(message = "改用 EffectShareResultActivity ")
class EffectShareActivity : BaseCommonActivity<ActivityEffectShareBinding>() {

    /**
     * Read lazily from the launching intent. A missing extra becomes an empty string, which the
     * checks in initView treat as absent.
     */
    private val typeId: String by lazy {
        intent.getStringExtra("PAGE_TYPE_ID") ?: ""
    }

    /**
     * Holds the value passed as `path` to start. Glide loads it, so it can be anything Glide
     * accepts as a model string.
     */
    private val picPath: String by lazy {
        intent.getStringExtra("PAGE_TYPE") ?: ""
    }

    /**
     * Only startOfCache sets this. If both sources were present, picPath would win because it is
     * checked first in the delayed loader.
     */
    private val cacheKey: String by lazy {
        intent.getStringExtra("PAGE_CACHE_KEY") ?: ""
    }

    /**
     * Stays null until the album save returns. The share handlers use null to mean "not ready
     * yet", and it stays null if save2Album returns null.
     */
    internal var saveFile: File? = null

    companion object {
        /**
         * start supplies only a path and startOfCache only a cache key, so each launch has exactly
         * one image source.
         */
        fun start(context: Context, path: String, typeId: String) {
            val intent = Intent(context, EffectShareActivity::class.java)
            intent.putExtra("PAGE_TYPE_ID", typeId)
            intent.putExtra("PAGE_TYPE", path)
            context.startActivity(intent)
        }

        fun startOfCache(context: Context, cacheKey: String, typeId: String) {
            val intent = Intent(context, EffectShareActivity::class.java)
            intent.putExtra("PAGE_TYPE_ID", typeId)
            intent.putExtra("PAGE_CACHE_KEY", cacheKey)
            context.startActivity(intent)
        }
    }

    /**
     * Returning false keeps this screen from subscribing to events. It only posts them through
     * EventBus.getDefault().
     */
    override fun isRegisterEvent(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_effect_share
    }

    override fun initView() {
        super.initView()
        // Exposes the activity to the layout's binding expressions.
        mBinding.view = this

        mBinding.toolbar.tvTitle.text = "分享"

        mBinding.toolbar.ivBack._setOnClickListener {
            finish()
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "back_last_page")
        }
        mBinding.toolbar.ivRightIcon.makeVisible()
        mBinding.toolbar.ivRightIcon.setImageResource(R.drawable.ic_share_home)
        // The event is posted before finish so that subscribers handle GO_BACK_HOME while this
        // screen closes.
        mBinding.toolbar.ivRightIcon._setOnClickListener {
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "back_home")
            EventBus.getDefault().post(EventEntity(EventBusConstants.GO_BACK_HOME))
            finish()
        }

        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .autoDarkModeEnable(true)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .init()
        ClickUtils.expandClickArea(mBinding.toolbar.ivBack, ConvertUtils.dp2px(16f))

        // The status bar is transparent and fitsSystemWindows is false, so content would draw
        // under the bar without this top padding.
        mBinding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // With no source, an error tip shows and the screen closes after 500 ms. The loader below
        // still runs, but both of its branches require a non-empty value, so it does nothing.
        if (picPath.isEmpty() && cacheKey.isEmpty()) {
            TipDialog.show("图片资源不存在,请重新选择!", WaitDialog.TYPE.ERROR)
            mBinding.root.postDelayed({
                finish()
            }, 500)
        }

        // Show the image from the path or the memory cache, then save it to the album for sharing
        mBinding.root.postDelayed({
            if (picPath.isNotEmpty()) {
                GlideApp.with(this)
                        .asBitmap()
                        .load(picPath)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                mBinding.ivCover.setImageBitmap(resource)
                                // The save runs inside the Glide callback on the main thread. The
                                // progress hint hides 500 ms after the file is written.
                                saveFile = ImageUtils.save2Album(resource, AppUtils.getAppName(), Bitmap.CompressFormat.PNG)
                                mBinding.root.postDelayed({
                                    mBinding.hint.hide()
                                }, 500)
                            }
                        })
            } else if (cacheKey.isNotEmpty()) {
                // The entry is fetched as Any and cast to Bitmap. If the key has no entry, nothing
                // is shown, saveFile stays null and the progress hint stays visible.
                val cached = CacheMemoryUtils.getInstance().get<Any>(cacheKey)

                cached?.let {
                    val asBitmap = it as Bitmap

                    mBinding.ivCover.setImageBitmap(asBitmap)
                    saveFile = ImageUtils.save2Album(asBitmap, AppUtils.getAppName(), Bitmap.CompressFormat.PNG)
                    mBinding.root.postDelayed({
                        mBinding.hint.hide()
                    }, 500)
                }
            }
        }, 500)

        // This runs at once, before the delayed loader, so the progress hint is visible during the
        // 500 ms wait and the load.
        mBinding.hint.showProgress()

        initShare()

        val instance = UserInfoUtils.getInstance()
        instance.isVip()

        StatisticsUtil.onActionReport(this, "save_page")
    }

    /**
     * Each of the four buttons follows the same pattern: share saveFile if it exists, otherwise
     * show a toast, and in both cases report the click to StatisticsUtil.
     */
    private fun initShare() {
        mBinding.ivShareWechat._setOnClickListener {
            if (saveFile != null) {
                // file2Uri turns the saved file into a Uri that other apps can open for the WeChat
                // share.
                val uri = UriUtils.file2Uri(saveFile!!)
                SystemShareUtil.sharedToWechat(this, uri)
            } else {
                ToastUtils.showLong("图片保存中,请稍后再试")
            }
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "wechat_share")
        }
        mBinding.ivShareCircle._setOnClickListener {
            if (saveFile != null) {
                val uri = UriUtils.file2Uri(saveFile!!)
                SystemShareUtil.sharedToWechatCircle(this, uri)
            } else {
                ToastUtils.showLong("图片保存中,请稍后再试")
            }
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "friend_share")
        }
        mBinding.ivShareQq._setOnClickListener {
            if (saveFile != null) {
                val uri = UriUtils.file2Uri(saveFile!!)
                SystemShareUtil.sharedToQQ(this, uri)
            } else {
                ToastUtils.showLong("图片保存中,请稍后再试")
            }
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "qq_share")
        }
        mBinding.ivShareMore._setOnClickListener {
            if (saveFile != null) {
                // Builds a generic share-image intent and starts it only when some installed
                // activity can handle it. Otherwise the tap only sends the statistics report.
                val shareImageIntent = IntentUtils.getShareImageIntent(saveFile)
                if (IntentUtils.isIntentAvailable(shareImageIntent)) {
                    startActivity(shareImageIntent)
                }
            } else {
                ToastUtils.showLong("图片保存中,请稍后再试")
            }
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "more_share")
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Reports the click and posts GO_BACK_NEXT before closing, mirroring the home icon's
        // order.
        mBinding.tvNext._setOnClickListener {
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "edit_next")
            EventBus.getDefault().post(EventEntity(EventBusConstants.GO_BACK_NEXT))
            finish()
        }
    }
}

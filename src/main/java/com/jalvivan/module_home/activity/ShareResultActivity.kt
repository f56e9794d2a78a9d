/*
 * Shows a generated image, saves it to the photo album as a PNG, and offers buttons that share the
 * saved file to chat apps or a system chooser. The image comes either from an in-memory cache
 * entry named by an extra or from a URL that is loaded asynchronously. The launcher's next and
 * home callbacks are held in companion fields. The next and home buttons run them, post an
 * EventBus event and finish the page. Sharing waits on saveFile, which toBitmap sets; until then a
 * share tap only shows a toast.
 */
package com.jalvivan.module_home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.cysion.other._setOnClickListener
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.SystemShareUtil
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityEffectShareResultBinding
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import org.greenrobot.eventbus.EventBus
import java.io.File

class ShareResultActivity : CommonActivity<ActivityEffectShareResultBinding>() {
    companion object {
        /**
         * Shared by every instance and replaced on each start or startOfUrl call, so only the most
         * recent launcher's callbacks run; let go when the page finishes.
         */
        private var onNext: (() -> Unit)? = null
        private var onHome: (() -> Unit)? = null
        /**
         * The cache entry for cacheKey must already hold a Bitmap. initView checks this key before
         * the URL, so the cache path wins.
         */
        fun start(context: Context, cacheKey: String, mNext: () -> Unit, mHome: () -> Unit) {
            onNext = mNext
            onHome = mHome
            val intent = Intent(context, ShareResultActivity::class.java)
            intent.putExtra("PAGE_CACHE_KEY", cacheKey)
            context.startActivity(intent)
        }

        /**
         * Sets only PATH, so cacheKey resolves to empty and initView loads the bitmap from this
         * URL instead.
         */
        fun startOfUrl(context: Context, imgUrl: String, mNext: () -> Unit, mHome: () -> Unit) {
            onNext = mNext
            onHome = mHome
            val intent = Intent(context, ShareResultActivity::class.java)
            intent.putExtra("PATH", imgUrl)
            context.startActivity(intent)
        }
    }

    /**
     * When the extra is absent this falls back to empty, and that empty value is what initView
     * tests to pick the image source.
     */
    val cacheKey by lazy { intent.getStringExtra("PAGE_CACHE_KEY") ?: "" }
    val resultUrl by lazy { intent.getStringExtra("PATH") ?: "" }

    /**
     * Null until toBitmap saves the image. Each share handler treats null as "not ready yet".
     */
    private var saveFile: File? = null
    override fun onLeftClick(view: View) {
        finish()
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "back_last_page")
    }

    /**
     * The launcher's home callback runs before GO_BACK_HOME is posted and the page closes.
     */
    override fun onRightClick(view: View) {
        onHome?.invoke()
        StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "back_home")
        EventBus.getDefault()
            .post(EventEntity(EventBusConstants.GO_BACK_HOME))
        finish()
    }

    override fun initView() {
        binding.hint.showProgress()
        // Loading starts 500 ms after the progress hint appears. If both extras are empty, neither
        // branch runs and the hint is never hidden.
        handler.postDelayed({
            if (cacheKey.isNotEmpty()) {
                toBitmap(CacheMemoryUtils.getInstance()[cacheKey])
            } else if (resultUrl.isNotEmpty()) {
                loadBitmapFormUrl(resultUrl) {
                    toBitmap(it)
                }
            }
        }, 500)
        initShare()
        UserInfoUtils.getInstance()
            .apply {
                isVip()
            }
        StatisticsUtil.onActionReport(this, "save_page")
    }

    override fun hasTopPadding() = true

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks hold the screen that started this page.
        if (isFinishing) {
            onNext = null
            onHome = null
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Mirrors onRightClick but runs the next callback and posts GO_BACK_NEXT.
        binding.tvNext._setOnClickListener {
            onNext?.invoke()
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "edit_next")
            EventBus.getDefault()
                .post(EventEntity(EventBusConstants.GO_BACK_NEXT))
            finish()
        }
    }

    /**
     * A null bitmap is ignored, which leaves saveFile null and the hint showing, so later share
     * taps keep showing the toast. Otherwise the album save runs on the calling thread, and the
     * hint hides 500 ms after it.
     */
    fun toBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding.ivCover.setImageBitmap(bitmap)
            saveFile = ImageUtils.save2Album(bitmap, AppUtils.getAppName(), Bitmap.CompressFormat.PNG)
            handler.postDelayed({
                binding.hint.hide()
            }, 500)
        }
    }

    private fun initShare() {
        binding.ivShareWechat._setOnClickListener {
            if (saveFile != null) {
                // The saved file is turned into a content Uri before being handed to the share
                // helper. The circle and QQ handlers below follow the same pattern.
                val imgFileUri = UriUtils.file2Uri(saveFile)
                SystemShareUtil.sharedToWechat(this, imgFileUri)
            } else {
                ToastUtils.showLong("图片保存中,请稍后再试")
            }
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "wechat_share")
        }
        binding.ivShareCircle._setOnClickListener {
            if (saveFile != null) {
                val imgFileUri = UriUtils.file2Uri(saveFile)
                SystemShareUtil.sharedToWechatCircle(this, imgFileUri)
            } else {
                ToastUtils.showLong("图片保存中,请稍后再试")
            }
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "friend_share")
        }
        binding.ivShareQq._setOnClickListener {
            if (saveFile != null) {
                val imgFileUri = UriUtils.file2Uri(saveFile)
                SystemShareUtil.sharedToQQ(this, imgFileUri)
            } else {
                ToastUtils.showLong("图片保存中,请稍后再试")
            }
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "qq_share")
        }
        binding.ivShareMore._setOnClickListener {
            if (saveFile != null) {
                val intent: Intent = IntentUtils.getShareImageIntent(saveFile)
                // The chooser intent starts only if some activity can handle it. Otherwise the tap
                // does nothing beyond the report on the next line.
                if (IntentUtils.isIntentAvailable(intent)){
                    startActivity(intent)
                }
            } else {
                ToastUtils.showLong("图片保存中,请稍后再试")
            }
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "more_share")
        }
    }
}

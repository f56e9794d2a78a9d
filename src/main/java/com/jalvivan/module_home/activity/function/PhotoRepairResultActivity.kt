/*
 * Shows the photo passed in under "PATH" while it is repaired. The photo is first uploaded through
 * mModel.upIMGFileToAliOSS, and the returned URL is sent to AliFunCore.photoRestoration. The
 * restored URL is then stored in resultURL and loaded into ivImg. The two onTouch callbacks on
 * tvRight switch ivImg between the local picture and resultURL. The share button works only once
 * resultURL is set.
 */
package com.jalvivan.module_home.activity.function

import android.content.Context
import android.content.Intent
import com.cysion.other._setOnClickListener
import com.jalvivan.aliyun.AliFunCore
import com.jalvivan.libbasecoreui.utils.AppUtil
import com.jalvivan.libbasecoreui.utils.load
import com.jalvivan.libbasecoreui.utils.onTouch
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.activity.ShareResultActivity
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityPhotoRepairResultBinding

/**照片修复结果*/
class PhotoRepairResultActivity : CommonActivity<ActivityPhotoRepairResultBinding>() {

    companion object {
        /**
         * The path goes under the "PATH" key, which picPath reads back.
         */
        fun start(context: Context, path: String) {
            context.startActivity(Intent(context, PhotoRepairResultActivity::class.java).also {
                it.putExtra("PATH", path)
            })
        }
    }

    private var ossPath: String? = null

    /**
     * A missing extra gives an empty path.
     */
    private val picPath by lazy { intent.getStringExtra("PATH") ?: "" }

    /**
     * Stays empty until restoration succeeds, so showing before then uses an empty URL, and next
     * shares nothing.
     */
    var resultURL: String = ""

    override fun initView() {
        // The mask stays until the upload fails or the restoration callback returns.
        binding.hint.showMaskLoad()
        binding.ivImg.load(picPath)
        binding.tvRight.onTouch({
            binding.ivImg.load(picPath)
        }, { binding.ivImg.load(resultURL) })
        binding.btnNext._setOnClickListener {
            // Nothing is shared until the repaired photo has come.
            if (resultURL.isEmpty()) {
                AppUtil.showLoadWarning(this, "效果正在生成中")
                return@_setOnClickListener
            }
            // The first callback reopens photo selection, starts a new result screen for the
            // chosen path and finishes this one. The second callback only finishes.
            ShareResultActivity.startOfUrl(this, resultURL, {
                SelectPhotoResultActivity.start(this) {
                    PhotoRepairResultActivity.start(this, it)
                    true
                }
                finish()
            }) { finish() }
        }
        mModel.upIMGFileToAliOSS(picPath) { url, error ->
            if (error != null) {
                binding.hint.hide()
                AppUtil.showLoadError(this, "图片上传失败,请稍候再试")
                return@upIMGFileToAliOSS
            }
            ossPath = url
            // A null error is taken to mean url is non-null.
            actionToRequestFunction(url!!)
        }
    }

    private fun actionToRequestFunction(alyPicPath: String) {
        AliFunCore.photoRestoration(alyPicPath) { resURL, error ->
            if (error != null) {
                AppUtil.showLoadError(this, error)
            } else {
                resultURL = resURL
                // A screen the user has already left shows nothing: Glide refuses a destroyed one.
                if (!isDestroyed) binding.ivImg.load(resultURL)
            }
            // Runs on both error and success, so the mask never outlives the request.
            binding.hint.hide()
        }
    }

    override fun hasTopPadding() = true
}

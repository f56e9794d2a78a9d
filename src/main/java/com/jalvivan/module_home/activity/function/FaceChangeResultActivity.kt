/*
 * A face-swap result screen: it takes a photo path from the launching intent, shows that photo
 * blurred, and loads template tabs for the user to choose from. When a VIP user picks a template,
 * the photo and the template are each uploaded. loadResult runs the fusion only once both uploaded
 * URLs (pathOss and modelOss) are present, then stores and shows the result. Non-VIP users see
 * only a blurred preview of the template. The next button checks modelOriginalOss and resultURL
 * before it leads on to sharing.
 */
package com.jalvivan.module_home.activity.function

import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.cysion.other._setOnClickListener
import com.jalvivan.aliyun.AliFunCore
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.AppUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.activity.ShareResultActivity
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityFaceChangeResultBinding
import com.jalvivan.module_home.utils.hasVipTag
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.onReport
import com.jalvivan.module_home.utils.vipNext
import com.wellemex.libdatarepository.bean.CommonResBean
import jp.wasabeef.blurry.Blurry

class FaceChangeResultActivity : CommonActivity<ActivityFaceChangeResultBinding>() {

    var modelOss: String? = null
    var modelOriginalOss: String? = null
    var pathOss: String? = null
    /**
     * Falls back to an empty string when the intent has no PATH extra.
     */
    private val path by lazy { intent.getStringExtra("PATH") ?: "" }
    /**
     * Stays empty until the fusion callback sets it, which is what the button's check depends on.
     */
    var resultURL = ""
    override fun initView() {
        binding.titleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.hint.showProgress()
        mModel.requestCommonTabList("3100")

        binding.btnNext._setOnClickListener {
            // Only loadImgToResult sets this, so it stays null until a template has been picked.
            if (modelOriginalOss == null) {
                AppUtil.showLoadWarning(this@FaceChangeResultActivity, "请选择一个换脸模板")
                return@_setOnClickListener
            }
            vipNext("ai_face_changer_vip") {
                // Nothing is shared until the joined face has come.
                if (resultURL.isEmpty()) {
                    AppUtil.showLoadWarning(this@FaceChangeResultActivity, "效果正在生成中")
                    return@vipNext
                }
                // The first callback opens the photo picker and starts a fresh instance of this
                // screen with the picked path as PATH, then finishes this one. The second callback
                // only finishes.
                ShareResultActivity.startOfUrl(this@FaceChangeResultActivity, resultURL, {
                    SelectPhotoResultActivity.start(this@FaceChangeResultActivity){
                        Intent(this@FaceChangeResultActivity,FaceChangeResultActivity::class.java).let { intent ->
                            intent.putExtra("PATH",it)
                            startActivity(intent)
                            true
                        }
                    }
                    finish()
                }, {
                    finish()
                })
            }
        }

        // The "-1" id marks the custom-template tab. Its items come from the disk cache rather
        // than a server request, so no load is requested for it.
        binding.tabView.onTabDataLoadListener = { id, index ->
            if (id != "-1") {
                mModel.requestCommonResList(id ?: "", index.toString())
            }
        }
        binding.tabView.onTabSelectListener = { id, index ->
            if (id == "-1") {
                loadLocalPic(index)
                binding.hint.hide()
            }
        }
        // The item name is ignored; only the image string is used.
        binding.tabView.onItemResSelectListener = { img, name ->
            vipNext("ai_face_changer_vip") {
                loadImgToResult(img)
            }
        }
        binding.tabView.onAddButtonClickListener = {
            vipNext("ai_face_changer_vip") {
                onReport(this,"custom_template","在ai换脸页面点击自定义模版图的次数")
                SelectPhotoResultActivity.start(this@FaceChangeResultActivity) {
                    binding.tabView.reset()
                    val localList = loadLocalList()
                    CommonResBean().let { bean ->
                        bean.coverImgUrl = "file:///$it"
                        bean.name = ""
                        title = ""
                        loadImgToResult(it)
                        // Index 1 places the new template just after the "-1" placeholder that
                        // loadLocalList puts at index 0.
                        localList.add(1, bean)
                        binding.tabView.setTabItemData(localList)
                        binding.tabView.selectItemData(1)
                        // drop the "-1" placeholder and keep at most 10 custom templates in the cache
                        localList.removeAt(0)
                        // Example: the cache held 10 templates. The list is then placeholder + new
                        // + 10 = 12, or 11 after the removal, so min is 10. The oldest template
                        // falls off the end.
                        val min = if (localList.size > 10) 10 else localList.size
                        if (min > 0) {
                            CacheDiskUtils.getInstance()
                                .put("localModelList", GsonUtils.toJson(localList.subList(0, min)))
                        }
                    }
                    true
                }
            }
        }
        // On open, the user's own photo is shown blurred (radius 20, sampling 10) and the hint
        // text is made visible.
        path.loadBitmapFormUrl {
            Blurry.with(this).radius(20).sampling(10).from(it).into(binding.ivCover)
            binding.tvHint.makeVisible()
        }
    }

    fun loadImgToResult(img: String) {
        binding.tvHint.makeGone()
        val vip = UserInfoUtils.getInstance().isVip()
        binding.hint.showMaskLoad()
        modelOriginalOss = img
        if (vip) {
            binding.tvNext.text = "保存"
            // The user's photo is uploaded only once per screen. Later template picks reuse
            // pathOss.
            if (pathOss.isNullOrEmpty()) {
                mModel.upLocalFileToAliOSS(path, null) { url, err ->
                    next(err) {
                        pathOss = url
                        loadResult()
                    }
                }
            }
            // Clearing modelOss makes loadResult wait for the new template's upload instead of
            // fusing with the previous one.
            modelOss = null
            if (img.startsWith("file:///")) {
                mModel.upIMGFileToAliOSS(img.replace("file:///", "")) { url, err ->
                    next(err) {
                        modelOss = url
                        loadResult()
                    }
                }
            } else {
                // A remote template is first loaded as a bitmap, and that bitmap is then uploaded
                // with the original string passed along.
                img.loadBitmapFormUrl(onLoad = {
                    mModel.upIMGFileToAliOSS(it,img) { url, err ->
                        next(err) {
                            modelOss = url
                            loadResult()
                        }
                    }
                })
            }
        } else {
            binding.tvNext.text = "升级会员,查看效果"
            img.loadBitmapFormUrl {
                Blurry.with(this).radius(20).sampling(10).from(it).into(binding.ivCover)
                // Waits 1000 ms before hiding the loading mask.
                handler.postDelayed({ binding.hint.hide() }, 1000)
            }
        }

    }

    // runs the face fusion once both the user photo and the template are uploaded
    fun loadResult() {
        if (pathOss != null && modelOss != null) {
            // First turns the uploaded template URL into a template id, then fuses the user's
            // photo with that id.
            AliFunCore.faceFusionTemplate(modelOss!!) { templateId, err ->
                if (err != null) {
                    AppUtil.showLoadError(this, err)
                    binding.hint.hide()
                } else {
                    AliFunCore.faceFusionResult(pathOss!!, templateId) { url, err ->
                        next(err) {
                            resultURL = url
                            url.loadBitmapFormUrl {
                                binding.ivCover.setImageBitmap(it)
                                // The result is shown unblurred and fitted inside the view.
                                binding.ivCover.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                binding.hint.hide()
                            }
                        }
                    }
                }
            }
        }
    }

    fun loadLocalList(): MutableList<CommonResBean> {
        val models = ArrayList<CommonResBean>()
        // Reads the custom templates saved as JSON by the add-button flow.
        val localModelList = CacheDiskUtils.getInstance().getString("localModelList", null)
        models.addAll(
            GsonUtils.fromJson(
                localModelList,
                GsonUtils.getListType(CommonResBean::class.java)
            ) ?: ArrayList()
        )
        // Example: with 3 cached templates, the list returned has 4 entries, with the "-1"
        // placeholder first.
        models.add(0, CommonResBean().let {
            it.id = "-1"
            it.coverImgUrl = ""
            it.name = ""
            it
        })
        return models
    }

    private fun loadLocalPic(index: Int) {
        val localList = loadLocalList()
        binding.tabView.setTabItemData(index, localList)
    }


    // shows the error and hides the loading hint, otherwise continues with onNext
    fun next(err: String?, onNext: () -> Unit) {
        if (err.isNullOrEmpty()) {
            onNext()
        } else {
            AppUtil.showLoadError(this, err)
            binding.hint.hide()
        }
    }

    /**
     * Returns true unconditionally.
     */
    override fun hasEvent() = true

    override fun onUserInfoCharge() {
        // A true hasVipTag shows the upgrade label; otherwise the label reads as save.
        if (hasVipTag()) {
            binding.tvNext.text = "升级会员,查看效果"
        } else {
            binding.tvNext.text = "保存"
        }
    }

    override fun onResTabListOfIdSuccess(
        resId: String,
        resList: List<CommonResBean>
    ) {
        // Prepends the "-1" custom-template tab, so it is always the first tab. The listeners
        // treat that id as the local-cache tab.
        CommonResBean().let {
            it.id = "-1"
            it.name = "自定义模板"
            it.coverImgUrl = ""
            (resList as MutableList).add(0, it)
        }
        binding.tabView.setTabData(resList)
    }

    override fun onResListOfIdSuccess(
        resId: String,
        index: String,
        resList: List<CommonResBean>
    ) {
        // A non-numeric index falls back to tab 0.
        binding.tabView.setTabItemData(index.toIntOrNull() ?: 0, resList)
        binding.hint.hide()
    }
}

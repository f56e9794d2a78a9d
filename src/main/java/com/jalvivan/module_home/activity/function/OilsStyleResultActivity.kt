/*
 * Shows a picked photo with a horizontal tab list of oil-painting styles and passes the chosen
 * result on to a share screen. initView shows the original picture and a progress hint, builds the
 * tab adapter, and requests resource list "817". When that list arrives, onResListSuccess fills
 * the tabs, uploads the photo and, once the upload URL is stored in ossPath, selects the starting
 * tab again. Choosing a tab either shows an existing result or starts a BaiduAI style request,
 * whose callback saves a cacheKey into the item. The rendered bitmaps are held in CacheMemoryUtils
 * under that key.
 */
package com.jalvivan.module_home.activity.function

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.cysion.other._setOnClickListener
import com.jalvivan.libbasecoreui.utils.AppUtil
import com.jalvivan.libbasecoreui.utils.load
import com.jalvivan.libbasecoreui.utils.onTouch
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.activity.ShareResultActivity
import com.jalvivan.module_home.adapter.TypeTabAdapter
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityOilsStyleResultBinding
import com.jalvivan.module_home.other.baidu.BaiduAI
import com.jalvivan.module_home.utils.VIPDialog
import com.jalvivan.module_home.utils.hasVipTag
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.vipNext
import com.wellemex.libdatarepository.bean.CommonResBean
import com.wellemex.libdatarepository.bean.FunCoverBean
import com.wellemex.libdatarepository.bean.FunCoverBean.LOAD_TYPE

class OilsStyleResultActivity : CommonActivity<ActivityOilsStyleResultBinding>() {
    /**
     * Id of the tab to select; it starts from the intent extra and follows each tab click.
     */
    var typeId = ""
    var typeAdapter: TypeTabAdapter? = null
    /**
     * The selected item; async callbacks compare against it so they only redraw the tab still on
     * screen.
     */
    var nowBean: FunCoverBean? = null
    /**
     * Uploaded photo URL; it stays null until the upload succeeds, and until then tab clicks
     * change nothing but the selection.
     */
    var ossPath: String? = null

    private val picPath by lazy { intent.getStringExtra("PATH") ?: "" }
    private val funCoverList = ArrayList<FunCoverBean>()
    override fun onResListSuccess(resList: List<CommonResBean>) {
        funCoverList.clear()
        // Round-tripping through JSON re-types the CommonResBean list as FunCoverBean items.
        funCoverList.addAll(
            GsonUtils.fromJson(
                GsonUtils.toJson(resList), GsonUtils.getListType(
                    FunCoverBean::class.java
                )
            )
        )
        typeAdapter?.notifyDataSetChanged()
        // If the upload fails, ossPath stays null, so no style request can ever start on this
        // screen.
        mModel.upIMGFileToAliOSS(picPath) { url, errorResponse ->
            if (errorResponse != null) {
                binding.hint.hide()
                AppUtil.showLoadError(this, "图片上传失败,请稍候再试")
            } else {
                ossPath = url
                binding.hint.hide()
                // Selecting again now that ossPath is set runs the tab action for the starting
                // type.
                typeAdapter?.selectTypeId(typeId)
            }
        }
    }

    override fun onUserInfoCharge() {
        typeAdapter?.notifyDataSetChanged()
    }

    override fun hasEvent() = true

    override fun hasTopPadding() = true
    override fun initView() {
        typeId = intent.getStringExtra("PAGE_TYPE_ID") ?: ""
        binding.hint.showProgress()
        initTabList()
        binding.ivImg.load(picPath)
        // The two handlers switch the image between the original picture and the current effect.
        binding.tvRight.onTouch({ binding.ivImg.load(picPath) }, { loadImg(nowBean) })
        binding.btnNext._setOnClickListener {
            val itemBean = nowBean
            // cacheKey is only set by the BaiduAI callback, so this blocks leaving before a result
            // exists.
            if (itemBean?.cacheKey.isNullOrEmpty()) {
                ToastUtils.showLong("效果正在生成中")
                return@_setOnClickListener
            }
            this@OilsStyleResultActivity.vipNext("", nowBean?.isVip == 1) {
                val filePath = nowBean?.cacheKey ?: ""
                // Both share callbacks close this screen; the first also reopens the photo picker
                // and restarts this screen with the new path and the current item's id.
                ShareResultActivity.start(this@OilsStyleResultActivity, filePath, {
                    SelectPhotoResultActivity.start(this@OilsStyleResultActivity) { path: String ->
                        OilsStyleResultActivity.start(this@OilsStyleResultActivity, path, nowBean?.id ?: "")
                        true
                    }
                    finish()
                }, {
                    finish()
                })
            }
        }
        mModel.requestCommonResList("817")
    }

    private fun initTabList() {
        // The click handler returns false when the VIP dialog intercepts the click, true once the
        // action has run.
        typeAdapter = TypeTabAdapter(funCoverList, "") { position: Int, funCoverBean: FunCoverBean ->

            val actionBean = {
                typeAdapter?.selectTypeIdNoRes(funCoverBean.id)
                typeId = funCoverBean.id
                nowBean = funCoverBean
                val tPicPath = ossPath
                if (!tPicPath.isNullOrEmpty()) {
                    // The item's isLoad state picks the action: results are shown, pending or
                    // failed items only toast, and any other state starts a request.
                    when (funCoverBean.isLoad) {
                        LOAD_TYPE.LOADING ->
                            ToastUtils.showLong("照片处理中")

                        LOAD_TYPE.COMPLETE_URL ->
                            loadImg(funCoverBean)

                        LOAD_TYPE.COMPLETE_IMG ->
                            loadImg(funCoverBean)

                        LOAD_TYPE.FAILURE ->
                            ToastUtils.showLong("当前照片不支持该效果")

                        else -> {
                            // Marking LOADING before the request makes repeat taps toast instead
                            // of sending a second request.
                            funCoverBean.isLoad = LOAD_TYPE.LOADING
                            actionToRequestFunction(position, tPicPath)
                        }
                    }
                    typeAdapter?.notifyItem()
                }
            }
            // 需要会员时先弹出会员弹窗
            if (hasVipTag(funCoverBean.isVip == 1)) {
                // The action only runs from the dialog's callback.
                VIPDialog.show("VIPpopup_image_repair", false) { actionBean() }
                return@TypeTabAdapter false
            }
            actionBean()
            return@TypeTabAdapter true
        }
        binding.tabList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tabList.itemAnimator = null
        binding.tabList.adapter = typeAdapter
        typeAdapter?.selectTypeId(typeId)
    }


    fun loadImg(bean: FunCoverBean?) {
        if (bean?.cacheKey.isNullOrEmpty()) {
            // Without a cached result this loads the item's imageUrlTo, or the original picPath
            // when the item or its URL is null.
            val url = bean?.imageUrlTo ?: picPath
            url.loadBitmapFormUrl {
                binding.ivImg.setImageBitmap(it)
                binding.hint.hide()
            }
        } else {
            val bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(bean?.cacheKey!!)
            binding.ivImg.setImageBitmap(bitmap)
            binding.hint.hide()
        }
    }

    fun actionToRequestFunction(position: Int, alyPicPath: String) {
        // The style comes from nowBean, which actionBean set to the clicked item just before
        // calling; unknown names fall back to "lavender".
        val style = when (nowBean?.name) {
            "呐喊油画" -> "scream"
            "哥特油画" -> "gothic"
            "奇特油画" -> "mononoke"
            "日本油画" -> "wave"
            "糖块油画" -> "warm"
            else -> "lavender"
        }

        BaiduAI.actionToStyle(alyPicPath, style) { _, _, cacheKey ->
            val itemBean = funCoverList[position]
            itemBean.cacheKey = cacheKey
            itemBean.isLoad = LOAD_TYPE.COMPLETE_IMG
            // The image is only redrawn if the user is still on this tab; other tabs just get
            // their state updated.
            if (nowBean?.id == itemBean.id) {
                loadImg(nowBean)
            }
            typeAdapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * These extras are read back as picPath and typeId.
         */
        fun start(context: Context, path: String, typeId: String) {
            val intent = Intent(context, OilsStyleResultActivity::class.java)
            intent.putExtra("PATH", path)
            intent.putExtra("PAGE_TYPE_ID", typeId)
            context.startActivity(intent)
        }
    }
}

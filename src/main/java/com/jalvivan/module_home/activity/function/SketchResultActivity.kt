/*
 * Shows a photo and lets the user pick a sketch style from a horizontal tab list, generating each
 * style remotely and previewing the result. The style list arrives in onResListSuccess after
 * requestCommonResList, which then uploads the local photo; a tab can start generation only once
 * that upload has set ossPath. Each FunCoverBean tracks its own progress in isLoad, moving through
 * LOADING to COMPLETE_URL and COMPLETE_IMG, or to FAILURE. A repeat tap therefore shows a cached
 * result or a status toast instead of sending a new request. nowBean marks the selected tab, and
 * results that finish for other tabs only refresh the list.
 */
package com.jalvivan.module_home.activity.function

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.cysion.other._setOnClickListener
import com.jalvivan.aliyun.AliFunCore
import com.jalvivan.libbasecoreui.utils.AppUtil
import com.jalvivan.libbasecoreui.utils.load
import com.jalvivan.libbasecoreui.utils.onTouch
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.activity.ShareResultActivity
import com.jalvivan.module_home.adapter.TypeTabAdapter
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivitySketchResultBinding
import com.jalvivan.module_home.utils.VIPDialog
import com.jalvivan.module_home.utils.hasVipTag
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.vipNext
import com.wellemex.libdatarepository.bean.CommonResBean
import com.wellemex.libdatarepository.bean.FunCoverBean

class SketchResultActivity : CommonActivity<ActivitySketchResultBinding>() {
    /**
     * A missing extra becomes an empty string, which is passed to load and to the upload as is.
     */
    private val picPath: String  by lazy { intent.getStringExtra("PATH") ?: "" }
    private var typeAdapter: TypeTabAdapter? = null
    val funCoverList = ArrayList<FunCoverBean>()
    private var ossPath: String? = null
    private var typeId = ""
    /**
     * The selected style, read by btnNext and the compare touch handler; it stays null until a tab
     * is chosen.
     */
    private var nowBean: FunCoverBean? = null

    companion object {
        /**
         * typeId names the tab to preselect once the style list and upload are ready.
         */
        fun start(context: Context, path: String, typeId: String) {
            val intent = Intent(context, SketchResultActivity::class.java)
            intent.putExtra("PATH", path)
            intent.putExtra("PAGE_TYPE_ID", typeId)
            context.startActivity(intent)
        }
    }

    override fun hasTopPadding() = true

    override fun initView() {
        typeId = intent.getStringExtra("PAGE_TYPE_ID") ?: ""
        binding.hint.showProgress()
        initTabList()
        binding.ivImg.load(picPath)
        // One callback shows the original photo and the other the selected result, so the user can
        // compare them.
        binding.tvRight.onTouch({
            binding.ivImg.load(picPath)
        }, {
            loadImg(nowBean)
        })
        binding.btnNext._setOnClickListener {

            // Covers both cases: no tab chosen yet, and a chosen tab whose result URL is not set
            // yet.
            if (nowBean?.imageUrlTo.isNullOrEmpty()) {
                ToastUtils.showLong("效果正在生成中")
                return@_setOnClickListener
            }
            vipNext("", nowBean?.isVip == 1) {
                ShareResultActivity.startOfUrl(this, nowBean?.imageUrlTo!!, {
                    // From the share page, the user picks a new photo and a fresh
                    // SketchResultActivity opens with the current style preselected; this screen
                    // then finishes.
                    SelectPhotoResultActivity.start(this) { data ->
                        val id = nowBean?.id ?: ""
                        SketchResultActivity.start(this, data, id)
                        true
                    }
                    finish()
                }) {
                    finish()
                }
            }
        }
        // The response reaches onResListSuccess, which fills the tabs and starts the upload.
        mModel.requestCommonResList("816")
    }

    private fun initTabList() {
        // Returns false when the VIP dialog takes over, so actionBean then runs only from the
        // dialog callback. Returns true when the action ran at once.
        typeAdapter = TypeTabAdapter(funCoverList, funType = "") { position, it ->

            val actionBean = {
                typeAdapter?.selectTypeIdNoRes(it.id!!)
                typeId = it.id!!
                nowBean = it
                if (!ossPath.isNullOrEmpty()) {
                    // Before the upload finishes, a tap only records the selection and starts
                    // nothing.
                    when (it.isLoad) {
                        FunCoverBean.LOAD_TYPE.LOADING -> {
                            ToastUtils.showLong("照片处理中")
                        }
                        FunCoverBean.LOAD_TYPE.COMPLETE_URL -> {
                            loadImg(it)
                        }
                        FunCoverBean.LOAD_TYPE.COMPLETE_IMG -> {
                            loadImg(it)
                        }
                        FunCoverBean.LOAD_TYPE.FAILURE -> {
                            ToastUtils.showLong("当前照片不支持该效果")
                        }
                        else -> {
                            // Marking LOADING before the request means a second tap shows the
                            // processing toast and sends no duplicate request.
                            it.isLoad = FunCoverBean.LOAD_TYPE.LOADING
                            actionToRequestFunction(position, ossPath!!)
                        }
                    }
                    typeAdapter?.notifyItem()
                }
            }

            if (hasVipTag(it.isVip == 1)) {
                VIPDialog.show("VIPpopup_image_repair", false) {
                    actionBean()
                }
                return@TypeTabAdapter false
            }
            actionBean()
            return@TypeTabAdapter true
        }
        binding.tabList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.tabList.itemAnimator = null
        binding.tabList.adapter = typeAdapter
        // funCoverList is still empty here, so the selection is applied again after the upload
        // succeeds.
        typeAdapter?.selectTypeId(typeId)
    }

    override fun onResListSuccess(resList: List<CommonResBean>) {
        // The Gson round trip turns each CommonResBean into a FunCoverBean by matching field
        // names.
        funCoverList.clear()
        funCoverList.addAll(
            GsonUtils.fromJson(
                GsonUtils.toJson(resList),
                GsonUtils.getListType(FunCoverBean::class.java)
            )
        )
        typeAdapter?.notifyDataSetChanged()
        //第一步去上传图片而已
        mModel.upIMGFileToAliOSS(picPath) { fileLink, error ->
            if (error != null) {
                binding.hint.hide()
                AppUtil.showLoadError(this, "图片上传失败,请稍候再试")
            } else {
                ossPath = fileLink
                binding.hint.hide()
                // Reselects the requested tab now that ossPath is set.
                typeAdapter?.selectTypeId(typeId)
            }
        }
    }

    fun loadImg(bean: FunCoverBean?) {
        // With no bean or no result URL, this falls back to the original picPath.
        loadBitmapFormUrl(bean?.imageUrlTo ?: picPath) { bitmap ->
            binding.ivImg.setImageBitmap(bitmap)
            binding.hint.hide()
        }
    }

    fun actionToRequestFunction(position: Int, alyPicPath: String) {
        // The style comes from the selected tab's name; every name except the head-shot one maps
        // to FULL.
        val sketchStyle = when (nowBean?.name) {
            "大头照" -> {
                AliFunCore.SketchStyle.HEAD
            }
            else -> {
                AliFunCore.SketchStyle.FULL
            }
        }
        AliFunCore.generateHumanSketchStyle(alyPicPath, sketchStyle) { resURL, errorMsg ->
            val bean = funCoverList[position]
            //成功则去加载
            if (errorMsg != null) {
                //失败
                bean.isLoad = FunCoverBean.LOAD_TYPE.FAILURE
                // A non-null errorMsg means failure and carries the message shown to the user. On
                // success it is null.
                ToastUtils.showLong(errorMsg)
            } else {
                bean.imageUrlTo = resURL
                bean.isLoad = FunCoverBean.LOAD_TYPE.COMPLETE_URL
                loadBitmapFormUrl(bean.imageUrlTo!!) {
                    bean.isLoad = FunCoverBean.LOAD_TYPE.COMPLETE_IMG
                    // Paints only if this tab is still selected; otherwise the result waits,
                    // marked COMPLETE_IMG, until the tab is tapped again.
                    if (nowBean?.id == bean.id) {
                        binding.ivImg.setImageBitmap(it)
                    }
                    typeAdapter?.notifyDataSetChanged()
                }
            }
            typeAdapter?.notifyDataSetChanged()
        }
    }

    override fun hasEvent() = true

    override fun onUserInfoCharge() {
        typeAdapter?.notifyDataSetChanged()
    }

}

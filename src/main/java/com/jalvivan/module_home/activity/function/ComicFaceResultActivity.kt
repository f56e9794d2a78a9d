/*
 * Shows a photo received by path and lets the user preview comic-style effects of it, one effect
 * per tab. initView builds the tabs and requests resource list "815". onResListSuccess fills
 * funCoverList from that response, uploads the photo, stores the uploaded path in ossPath, and
 * reselects the tab for typeId. A tab tap starts an effect request only once ossPath is set.
 * actionToRequestFunction stores each result and load state on that tab's FunCoverBean, so a later
 * tap reuses it. nowBean, the selected tab's bean, is shared by the tab callback, the compare
 * touch and the next button.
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
import com.jalvivan.module_home.databinding.ActivityComicFaceResultBinding
import com.jalvivan.module_home.utils.VIPDialog
import com.jalvivan.module_home.utils.hasVipTag
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.vipNext
import com.wellemex.libdatarepository.bean.CommonResBean
import com.wellemex.libdatarepository.bean.FunCoverBean

class ComicFaceResultActivity : CommonActivity<ActivityComicFaceResultBinding>() {
    /**
     * Falls back to an empty string when the PATH extra is missing.
     */
    private val picPath: String by lazy { intent.getStringExtra("PATH") ?: "" }
    private var typeId: String = ""
    private var ossPath: String? = null
    override fun initView() {
        typeId = intent.getStringExtra("PAGE_TYPE_ID") ?: ""
        binding.hint.showProgress()
        initTabList()
        binding.ivImg.load(picPath)

        // The first action loads the original photo and the second the current effect, so the user
        // can compare before and after.
        binding.tvRight.onTouch({
            //显示原图
            binding.ivImg.load(picPath)
        }, {
            //显示效果图
            loadImg(nowBean)
        })

        binding.btnNext._setOnClickListener {
            // imageUrlTo is set only after a successful effect request, so until then this branch
            // shows a toast instead of moving on.
            if (nowBean?.imageUrlTo.isNullOrEmpty()) {
                ToastUtils.showLong("效果正在生成中")
            } else {
                vipNext("", nowBean?.isVip == 1) {
                    ShareResultActivity.startOfUrl(
                        this, nowBean?.imageUrlTo!!, {
                            SelectPhotoResultActivity.start(this) {
                                // Reopens this screen with the newly picked photo and the current
                                // bean id as its type id, so the same effect is preselected.
                                start(this, it,nowBean?.id?:"")
                                true
                            }
                            finish()
                        }, { finish() })
                }
            }
        }
        mModel.requestCommonResList("815")
    }

    private fun initTabList() {
        typeAdapter = TypeTabAdapter(funCoverList, "") { index, bean ->
            fun actionBean() {
                typeAdapter?.selectTypeIdNoRes(bean.id)
                typeId = bean.id
                nowBean = bean
                // Before the upload finishes, a tap only changes the selection and starts no
                // request.
                if (!ossPath.isNullOrEmpty()) {
                    when (bean.isLoad) {
                        FunCoverBean.LOAD_TYPE.LOADING -> ToastUtils.showLong("照片处理中")
                        FunCoverBean.LOAD_TYPE.COMPLETE_URL,
                        FunCoverBean.LOAD_TYPE.COMPLETE_IMG -> {
                            loadImg(bean)
                        }
                        FunCoverBean.LOAD_TYPE.FAILURE -> {
                            ToastUtils.showLong("当前照片不支持该效果")
                        }
                        else -> {
                            // Marking LOADING before the request means a second tap on this tab
                            // shows the processing toast instead of sending a duplicate request.
                            bean.isLoad = FunCoverBean.LOAD_TYPE.LOADING
                            actionToRequestFunction(index, ossPath!!)
                        }
                    }
                    typeAdapter?.notifyItem()
                }
            }
            // For VIP items actionBean runs only inside the dialog callback. The returned false or
            // true goes back to TypeTabAdapter.
            if (hasVipTag(bean.isVip == 1)) {
                VIPDialog.show("VIPpopup_image_repair", false) {
                    actionBean()
                }
                false
            } else {
                actionBean()
                true
            }
        }
        binding.tabList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.tabList.itemAnimator = null
        binding.tabList.adapter = typeAdapter
        typeAdapter?.selectTypeId(typeId)
    }

    private var nowBean: FunCoverBean? = null
    private fun loadImg(bean: FunCoverBean?) {
        // With no bean or no effect URL yet, the original photo is shown.
        val loadUrl = bean?.imageUrlTo ?: picPath
        loadBitmapFormUrl(loadUrl) {
            binding.ivImg.setImageBitmap(it)
            binding.hint.hide()
        }
    }

    /*处理*/
    private fun actionToRequestFunction(index: Int, alyPicPath: String) {
        // The style comes from nowBean's name, not from the bean at index. For example "手绘风" maps
        // to HAND_DRAWN, and any unmatched name maps to SKETCH.
        AliFunCore.comicFace(
            alyPicPath, when (nowBean?.name) {
                "日漫风" -> AliFunCore.ComicFaceStyleType.ANIME
                "3D特效" -> AliFunCore.ComicFaceStyleType.STYLE_3D
                "手绘风" -> AliFunCore.ComicFaceStyleType.HAND_DRAWN
                "艺术特效" -> AliFunCore.ComicFaceStyleType.ART_STYLE
                else -> AliFunCore.ComicFaceStyleType.SKETCH
            }
        ) { resURL, errorMsg ->
            val bean = funCoverList[index]
            // The bean is looked up by index when the result arrives and keeps its result even if
            // the user has switched tabs.
            if (errorMsg != null) {
                bean.isLoad = FunCoverBean.LOAD_TYPE.FAILURE
                ToastUtils.showLong(errorMsg)
            } else {
                bean.imageUrlTo = resURL
                bean.isLoad = FunCoverBean.LOAD_TYPE.COMPLETE_URL
                loadBitmapFormUrl(bean.imageUrlTo) {
                    bean.isLoad = FunCoverBean.LOAD_TYPE.COMPLETE_IMG
                    // The preview is replaced only if the user is still on this effect's tab.
                    if (nowBean?.id == bean.id) {
                        binding.ivImg.setImageBitmap(it)
                    }
                    typeAdapter?.notifyDataSetChanged()
                }
            }
            typeAdapter?.notifyDataSetChanged()
        }
    }

    private var typeAdapter: TypeTabAdapter? = null
    private val funCoverList = ArrayList<FunCoverBean>()

    /**
     * 标签列表成功回调
     */
    override fun onResListSuccess(resList: List<CommonResBean>) {
        funCoverList.clear()
        // Converts CommonResBean to FunCoverBean through a JSON round trip, so only fields with
        // matching JSON names carry over.
        val coverList = GsonUtils.fromJson<ArrayList<FunCoverBean>>(
            GsonUtils.toJson(resList), GsonUtils.getListType(
                FunCoverBean::class.java
            )
        )
        funCoverList.addAll(coverList)
        typeAdapter?.notifyDataSetChanged()
        // Runs after the list is filled, so the typeId reselection in the success branch has tabs
        // to match.
        mModel.upIMGFileToAliOSS(picPath) { newPath, error ->
            if (error != null) {
                binding.hint.hide()
                AppUtil.showLoadError(this, "图片上传失败,请稍候再试")
            } else {
                ossPath = newPath
                binding.hint.hide()
                typeAdapter?.selectTypeId(typeId)
            }
        }
    }

    override fun onUserInfoCharge() {
        // Redraws the tabs after a user info change.
        typeAdapter?.notifyDataSetChanged()
    }

    override fun hasEvent() = true
    override fun hasTopPadding() = true

    companion object {
        /**
         * The extra keys must match those read by picPath and initView.
         */
        fun start(context: Context, path: String, typeId: String) {
            val intent = Intent(context, ComicFaceResultActivity::class.java)
            intent.putExtra("PATH", path)
            intent.putExtra("PAGE_TYPE_ID", typeId)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows a photo, gets a cutout of it from a remote AI service and lets the user edit layers,
 * change the background and save the result for sharing. The photo from the PATH extra appears as
 * a placeholder layer. addImage uploads it, sends it for cutout, then swaps the placeholder for
 * the returned image. The bottom tabs switch between the home state and a background mode fed by
 * resource lists from mModel. A confirmed background is kept in this activity's memory cache under
 * CONFIG_BG, and refresh reads it back.
 */
package com.jalvivan.module_home.activity.function

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ImageUtils
import com.jalvivan.aliyun.AliFunCore
import com.jalvivan.libbasecoreui.dialog.DialogMsg
import com.jalvivan.libbasecoreui.utils.AppUtil
import com.jalvivan.libbasecoreui.utils.load
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.activity.SelectPhotoResultActivity
import com.jalvivan.module_home.activity.ShareResultActivity
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityQuickCutoutResultBinding
import com.jalvivan.module_home.utils.loadBitmapFormUrl
import com.jalvivan.module_home.utils.onReport
import com.jalvivan.pictureEdit.ImgTabListView
import com.wellemex.libdatarepository.bean.CommonResBean
import kotlin.math.round

class QuickCutoutResultActivity : CommonActivity<ActivityQuickCutoutResultBinding>() {

    /**
     * Falls back to an empty string when the extra is missing, and that empty value is still
     * passed to both loadBitmapFormUrl and addImage.
     */
    private val path by lazy { intent.getStringExtra("PATH") ?: "" }
    /**
     * Tag of the preview layer; addImage removes the layer by this tag once the cutout image is
     * ready, so preview and cutout are not shown together.
     */
    private val mPlaceholderTag="mPlaceholderTag"

    override fun initView() {
        binding.hint.showProgress()
        binding.titleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Shows the untouched photo while the slower upload and cutout run.
        loadBitmapFormUrl(path) { bitmap ->
            binding.customView.addBitmapData(mPlaceholderTag, bitmap)
            binding.hint.showMaskLoad()
        }
        // A null tab id is sent as an empty string; the position goes out as text and comes back
        // as the index in onResListOfIdSuccess, which parses it back to an int.
        binding.funBg.onTabDataLoadListener = { tabId, pos ->
            mModel.requestCommonResList(tabId ?: "", pos.toString())
        }
        // A null color means an image resource was picked; a color instead clears the image so
        // only the solid fill shows.
        binding.funBg.onItemResSelectOrColorListener = { imgUrl, color, _ ->
            binding.ivBg.makeVisible()
            if (color == null) {
                binding.ivBg.load(imgUrl)
                binding.ivBg.setBackgroundColor(Color.TRANSPARENT)
            } else {
                binding.ivBg.setBackgroundColor(color)
                binding.ivBg.setImageBitmap(null)
            }
        }
        binding.funBg.onAddButtonClickListener = {
            SelectPhotoResultActivity.start(this) { selectedPath ->
                val bgPath = "file:///$selectedPath"
                binding.ivBg.makeVisible()
                binding.ivBg.load(bgPath)
                binding.ivBg.setBackgroundColor(Color.TRANSPARENT)
                // The selection list is reset first so the new custom entry is the only one marked
                // as selected.
                binding.funBg.reset()
                binding.funBg.addNowTabItemData(
                    1,
                    ImgTabListView.ItemBean(bgPath, "自定义", false).apply {
                        id = "123"
                        isSelect = true
                    })
                true
            }
        }
        binding.llMoveUp.setOnClickListener {
            binding.customView.moveNowLayerUp()
        }
        binding.llMoveDown.setOnClickListener {
            binding.customView.moveNowLayerDown()
        }
        binding.llTurn.setOnClickListener {
            binding.customView.turn()
        }
        binding.funTab.onFunctionResClick = { id ->
            when(id){
                0->{
                    toggleReplaceBackground()
                }
                1->{
                    onReport(this,"add_cutout","点击新增抠图的次数")
                    SelectPhotoResultActivity.start(this) { imgPath ->
                        showPageLoad()
                        addImage(imgPath)
                        true
                    }
                }
            }
            false
        }
        // Puts the screen in its home state before the first upload, so saving is enabled from the
        // start.
        toggleHomeState()
        addImage(path)
        mModel.requestCommonTabList("3089")
        // 底部栏测量完成后，让抠图区域留出底部栏的高度
        handler.postDelayed(
            {
                // Runs after a 300 ms delay so the footer has most likely been measured; the
                // margin then equals its height, e.g. a 180 px footer gives a 180 px bottom
                // margin.
                val measuredHeight = binding.llFoot.measuredHeight
                val flCutout = binding.flCutout
                (flCutout.layoutParams as FrameLayout.LayoutParams).apply {
                    setMargins(0, 0, 0, measuredHeight)
                }
                binding.flCutout.requestLayout()
            },
            300
        )
    }


    override fun onLeftClick(view: View) {
        onBack()
    }

    private fun showPageLoad() {
        // Posted through the handler because it is also called from upload and cutout callbacks.
        handler.post { binding.hint.showMaskLoad() }
    }

    private fun hidePageLoad() {
        handler.post { binding.hint.hide() }
    }

    private fun addImage(newPath: String) {
        // Chains upload, then AI cutout on the returned URL, then bitmap load. An empty errorMsg
        // is taken to mean url is non-null. The loading mask is only hidden on the success path;
        // both error paths just show a message.
        mModel.upIMGFileToAliOSS(newPath) { url, errorMsg ->
            if (errorMsg.isNullOrEmpty()) {
                AliFunCore.aiCutout(url!!) { data, errMsg ->
                    if (errMsg.isNullOrBlank()) {
                        loadBitmapFormUrl(data) { bitmap ->
                            handler.post {
                                binding.customView.removeBitmapByTag(mPlaceholderTag)
                                binding.customView.addBitmapData("tag${round(1000f)}", bitmap)
                            }
                            hidePageLoad()
                        }
                    } else {
                        AppUtil.showLoadError(this, "资源处理失败[$errMsg]")
                    }
                }
            } else {
                AppUtil.showLoadError(this, "资源上传失败[$errorMsg]")
            }
        }
    }
    private fun refresh(){
        // With nothing cached, the image is cleared but the background color is left as it is.
        val bitmap = mCache().get<Bitmap>("CONFIG_BG")
        binding.ivBg.makeVisible()
        binding.ivBg.disenable()
        if (bitmap != null) {
            binding.ivBg.setImageBitmap(bitmap)
            binding.ivBg.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.ivBg.setImageBitmap(null)
        }
    }

    /**
     * Enters background mode: saving is disabled, layer touch handling is set the other way from
     * the home state, and the background view is enabled for editing.
     */
    private fun toggleReplaceBackground() {
        onReport(this,"change_background","点击更换背景的次数")
        binding.funTitleBar.makeVisible()
        binding.funTab.makeGone()
        binding.funBg.makeVisible()
        binding.tvSave.setEnabled(false)
        binding.customView.setInterceptTouch(false)
        binding.customView.resetSelect()
        binding.ivBg.enable()
        binding.titleBar.setTitle("换背景")
        // Cancel drops the unconfirmed choice and restores the last confirmed background from the
        // cache.
        binding.funTitleBar.onClickOfCancel = {
            binding.funBg.reset()
            refresh()
            toggleHomeState()
        }
        binding.funTitleBar.onClickOfConfirm = {
            showPageLoad()
            // The background is captured here on the main thread; the worker thread only stores
            // it, and every view change goes back through the handler. The loading mask stays up
            // for at least the 800 ms sleep.
            val bitmap = ImageUtils.view2Bitmap(binding.ivBg)
            Thread {
                mCache().put("CONFIG_BG", bitmap)
                Thread.sleep(800)
                handler.post {
                    binding.funBg.reset()
                    refresh()
                    toggleHomeState()
                    hidePageLoad()
                }
            }.start()
        }
    }




    /**
     * Also the exit path for both buttons in background mode, so it re-enables saving and sets the
     * save click handler again.
     */
    private fun toggleHomeState() {
        binding.funTitleBar.makeGone()
        binding.funTab.makeVisible()
        binding.funBg.makeGone()
        binding.funCutoutGraffiti.makeGone()
        binding.customView.makeVisible()
        binding.customEditView.makeGone()
        binding.customView.makeVisible()
        binding.customView.setInterceptTouch(true)
        binding.ivBg.disenable()

        binding.tvSave.setEnabled(true)
        binding.tvSave.setOnClickListener {
            saveBitmapToShare()
        }
    }

    /**
     * Back is always routed to the exit dialog and consumed, so the activity never finishes
     * without confirmation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBack()
                return true
            }
            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onBack(): Boolean {
        onReport(this,"cutout_cancel","点击取消的次数")
        // The first action does nothing and keeps the screen open; only the second one finishes
        // the activity.
        DialogMsg.show("退出将不保存编辑效果?", "取消", "退出", {

        }, {
            finish()
        })
        return true
    }
    private fun saveBitmapToShare(){
        onReport(this,"cutout_confirm","点击确认的次数")
        // Clears the current layer selection before the capture below.
        binding.customView.resetSelect()
        showPageLoad()
        val bitmap = ImageUtils.view2Bitmap(binding.flCutout)
        // The bitmap is passed through the global memory cache by key, not through the intent.
        CacheMemoryUtils.getInstance().put("CACHE_BITMAP_SHARE", bitmap)
        // After 1 s the share screen opens. Its first callback picks a new photo, restarts this
        // activity with it as PATH and finishes this one; the second callback only finishes.
        handler.postDelayed({
            ShareResultActivity.start(this,"CACHE_BITMAP_SHARE",{
                SelectPhotoResultActivity.start(this) { path ->
                    startActivity(Intent(this, QuickCutoutResultActivity::class.java).apply {
                        putExtra("PATH", path)
                    })
                    true
                }
                finish()
            },{
                finish()
            })
            hidePageLoad()
        },1000)
    }

    override fun onResTabListOfIdSuccess(resId: String, resList: List<CommonResBean>) {
        binding.funBg.setTabData(resList)
    }

    override fun onResListOfIdSuccess(resId: String, index: String, resList: List<CommonResBean>) {
        // For this list id, a leading entry with id "-1" and an empty cover is inserted; the cast
        // assumes the repository hands back a mutable list.
        if (resId == "3090") {
            (resList as MutableList).add(
                0, CommonResBean().apply {
                    id = "-1"
                    coverImgUrl = ""
                    name=""
                })
        }
        binding.funBg.setTabItemData(index.toIntOrNull() ?: 0, resList)
    }
    /**
     * A named cache for this class holding up to 10 entries; it is cleared in onDestroy so the
     * confirmed background does not outlive the activity.
     */
    private fun mCache() = CacheMemoryUtils.getInstance(this::class.java.simpleName, 10)

    override fun onDestroy() {
        mCache().clear()
        super.onDestroy()
    }

}

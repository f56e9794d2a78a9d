/*
 * Shows a photo picker that lists the device's images in a three-column grid, groups them into
 * albums by parent folder name, and passes the chosen path to a callback stored by start. onCreate
 * registers the camera launcher, initView wires both adapters and the album panel, and initData
 * gets permissions before queuing run on a pool thread. run queries MediaStore into local
 * collections and posts them to the main thread, where they replace the shared map and the
 * adapters' contents. Picking an album swaps the grid to that album's paths; a camera photo is put
 * at the front of the "全部图片" album; a GO_BACK_NEXT event shows the loading overlay and runs the
 * query again.
 */
package com.jalvivan.module_home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.dialog.DialogMsg
import com.jalvivan.libbasecoreui.utils.FrescoUtils
import com.jalvivan.libbasecoreui.utils.GlideApp
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.libbasecoreui.utils.setTextColorRes
import com.jalvivan.module_home.R
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivitySelectPhotoNewBinding
import com.jalvivan.module_home.databinding.ItemPhotoSelectAlbumBinding
import com.jalvivan.module_home.databinding.ItemPhotoSelectBinding
import com.jalvivan.module_home.utils.CameraUtil
import com.jalvivan.module_home.utils.GridSpaceDecoration
import com.jalvivan.module_home.utils.ThreadPoolManager
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Describe:选择照片
 */
class SelectPhotoResultActivity : CommonActivity<ActivitySelectPhotoNewBinding>(), Runnable, CameraUtil.OnCameraListener {

    /**
     * One album row: folder name, image count, the path shown as its cover, and whether it is the
     * album now in the grid; size and firstImg are mutable so onSelected can update the "all"
     * album in place.
     */
    data class AlbumBean(
        val name: String,
        var size: Int,
        var firstImg: String,
        var isNow: Boolean = false
    )

    /**
     * Built on mImgList, so the grid shows whatever that list holds; each item is a local file
     * path loaded through FrescoUtils.
     */
    inner class ImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_select, mImgList){
        override fun convert(holder: BaseViewHolder, item: String) {
            FrescoUtils.showLocalPic(item, ItemPhotoSelectBinding.bind(holder.itemView).ivImg)
        }
    }

    /**
     * Built on mAlbumList; each row shows its cover image, cropped to the icon.
     */
    inner class ImgAlbumAdapter :
        BaseQuickAdapter<AlbumBean, BaseViewHolder>(R.layout.item_photo_select_album, mAlbumList) {

        override fun convert(holder: BaseViewHolder, item: AlbumBean) {
            ItemPhotoSelectAlbumBinding.bind(holder.itemView).apply {
                GlideApp.with(ivIcon)
                    .asBitmap()
                    .load(item.firstImg)
                    .centerCrop()
                    .into(ivIcon)
                // A folder named Camera holding 12 images reads "Camera (12)".
                tvTitle.text = item.name + " (" + item.size + ")"
                // Only the album flagged isNow gets the action colour, marking which album fills
                // the grid.
                if (item.isNow) {
                    tvTitle.setTextColorRes(R.color.font_action)
                } else {
                    tvTitle.setTextColorRes(R.color.font_main)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Activity Result launchers must be registered before the activity is started, so this
        // happens here, in onCreate.
        cameraLauncher = CameraUtil.registeredOnActivityCreate(this, this)
        super.onCreate(savedInstanceState)
    }

    override fun initStateBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .navigationBarColorInt(-1)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initView(){
        StatisticsUtil.onActionReport(this, "edit_page")//编辑页面
        // The status bar is transparent and fitsSystemWindows is off, so content would sit under
        // it without this top padding.
        val statusBarHeight = BarUtils.getStatusBarHeight()
        binding.llDev.setPadding(0, statusBarHeight, 0, 0)
        binding.listPhotoAlbum.setPadding(0, statusBarHeight, 0, 0)
        binding.list.layoutManager = GridLayoutManager(this, 3)
        binding.list.adapter = imgAdapter
        binding.list.addItemDecoration(GridSpaceDecoration(ConvertUtils.dp2px(1f), false))
        // The position indexes mImgList, the list the grid adapter was built on. The picker closes
        // only when the callback returns true; with no callback stored, taps do nothing.
        imgAdapter.setOnItemClickListener { _, _, i ->
            val selectImg = mImgList[i]
            onRes?.let { res ->
                if (res(selectImg)) {
                    finish()
                }
            }
        }
        binding.listPhotoAlbum.layoutManager = LinearLayoutManager(this)
        binding.listPhotoAlbum.adapter = mAlbumListAdapter
        // Every flag is cleared before one is set, so exactly one album is highlighted; the grid
        // then takes that album's list from the map and the panel closes.
        mAlbumListAdapter.setOnItemClickListener { _, _, i ->
            mAlbumList.forEach {
                it.isNow = false
            }
            mAlbumList[i].isNow = true
            imgAdapter.setList(mAllAlbumMap[mAlbumList[i].name])
            mAlbumListAdapter.notifyDataSetChanged()
            onClickOfHideMenu(null)
        }
        // The album panel starts in its hidden state; onRightClick opens it and onClickOfHideMenu
        // closes it.
        binding.cslAlbum.transitionToStart()
    }

    override fun initData() {
        // With both permission groups granted, loading starts at once. If either is denied, a
        // dialog follows after 500 ms: cancel finishes the screen; the grant button opens app
        // settings when any permission is denied forever, otherwise it asks again through
        // initData.
        if (!PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            PermissionUtils
                .permission("CAMERA", "STORAGE")
                .callback(object : PermissionUtils.SingleCallback {
                    override fun callback(allGranted: Boolean,
                                          granted: MutableList<String>,
                                          deniedForever: MutableList<String>,
                                          denied: MutableList<String>
                    ) {
                        if (allGranted) {
                            ThreadPoolManager.getInstance().execute(this@SelectPhotoResultActivity)
                        } else {
                            //软件存储权限失败时需要引导用户进行手动授权
                            binding.root.postDelayed({
                                DialogMsg.show("相关权限被禁止,请手动开启权限后使用", "取消", "手动授权", {
                                    finish()
                                }, {
                                    if (deniedForever.isNotEmpty()) {
                                        ToastUtils.showLong("请授予存储及相机权限")
                                        PermissionUtils.launchAppDetailsSettings()
                                        // Set so onResume reloads once the user comes back from
                                        // the settings screen.
                                        isToEnablePermissions = true
                                    } else {
                                        initData()
                                    }
                                })
                            }, 500)
                        }
                    }
                })
                .request()
            // Returns so the query is only queued from the callback, after the request is
            // answered.
            return
        }
        ThreadPoolManager.getInstance().execute(this)
    }

    private var cameraLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set only after the settings screen is opened; onResume clears it before retrying, so each
     * trip to settings triggers one retry.
     */
    private var isToEnablePermissions = false

    private val mImgList = ArrayList<String>()
    private val mAlbumList = ArrayList<AlbumBean>()
    /**
     * Album name to image paths, plus a "全部图片" key holding every path; albums are keyed by folder
     * name alone, so folders with the same name in different places share one entry.
     */
    private val mAllAlbumMap = HashMap<String, MutableList<String>>()

    override fun onResume() {
        super.onResume()
        if (isToEnablePermissions) {
            isToEnablePermissions = false
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback holds the screen that started this picker.
        if (isFinishing) onRes = null
    }

    /**
     * Runs on a pool thread and fills new lists of the fields' names; the lists the adapters hold
     * and the map are only refilled later, through postDelayed on the main thread.
     */
    override fun run() {
        //重新刷新之前
        val mAllAlbumMap = HashMap<String, MutableList<String>>()
        val mImgList = ArrayList<String>()
        val mAlbumList = ArrayList<AlbumBean>()
        //媒体库查询语句
        val mAllImg = ArrayList<String>()
        // Queries the external volume for images of nonzero size, newest modification first.
        val allFileUri = MediaStore.Files.getContentUri("external")

        val projections = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.SIZE
        )

        // Without storage permission the cursor is null, nothing is collected, and empty results
        // are still posted so the loading overlay goes away.
        val cursor = if (PermissionUtils.isGranted("STORAGE")) {
            contentResolver.query(
                allFileUri,
                projections,
                "(media_type=?) AND " + MediaStore.MediaColumns.SIZE + ">0",
                arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()),
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
            )
        } else {
            null
        }

        // moveToFirst is false for an empty result, so the loop body never runs on zero rows.
        if (cursor?.moveToFirst() == true) {
            //数据对应的列
            val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            val mimeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
            val sizeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
            do {
                //文件大小大于1k
                if (cursor.getLong(sizeColumn) >= 1024) {
                    val mimeType = cursor.getString(mimeColumn)
                    val picPath = cursor.getString(dataColumn)
                    if (!TextUtils.isEmpty(picPath) && !TextUtils.isEmpty(mimeType)) {
                        val file = File(picPath)
                        // The DATA path can point to a file that no longer exists, so only
                        // existing regular files are listed.
                        if (file.exists() && file.isFile) {
                            val albumFile = file.parentFile
                            if (albumFile != null) {
                                // A path such as /sdcard/DCIM/Camera/a.jpg is filed under the
                                // album "Camera".
                                val albumName = albumFile.name
                                var currentAlbum = mAllAlbumMap[albumName]
                                if (currentAlbum == null) {
                                    currentAlbum = ArrayList()
                                    mAllAlbumMap[albumName] = currentAlbum
                                }
                                // Each album keeps the cursor's order, so its first path is its
                                // newest image.
                                currentAlbum.add(picPath)
                                mAllImg.add(picPath)
                            }
                        }
                    }
                }
            } while (cursor.moveToNext())
        }
        cursor?.close()
        //对数据进行处理
        if (mAllAlbumMap.isNotEmpty()) {
            //去除相册为0的选项
            if (mAllImg.isNotEmpty()) {
                mImgList.addAll(mAllImg)
                for (entry in mAllAlbumMap.entries) {
                    // Each album's cover is its newest path; rows come in HashMap iteration order,
                    // which is unspecified.
                    mAlbumList.add(
                        AlbumBean(
                            entry.key,
                            entry.value.size,
                            entry.value[0]
                        )
                    )
                }
                // The "all" entry is added after the loop so it is not listed twice, then put at
                // index 0 and marked current; onSelected depends on index 0 being this album.
                mAllAlbumMap["全部图片"] = mAllImg
                mAlbumList.add(
                    0, AlbumBean(
                        "全部图片",
                        mAllImg.size,
                        mAllImg[0],
                        true
                    )
                )
            }
        }
        // Posting through the root view runs this on the main thread after 500 ms, so the adapters
        // and the shared map change only there; after any reload the grid shows all images again.
        binding.root.postDelayed({
            this.mAllAlbumMap.clear()
            this.mAllAlbumMap.putAll(mAllAlbumMap)
            binding.list.scrollToPosition(0)
            imgAdapter.setList(mImgList)
            mAlbumListAdapter.setList(mAlbumList)
            binding.list.layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_fall_down)
            binding.list.scheduleLayoutAnimation()
            binding.pbLoad.makeGone()
            // The overlay fades out over 300 ms and is removed from layout only when the fade
            // ends.
            YoYo.with(Techniques.FadeOut)
                .duration(300)
                .onEnd {
                    binding.flLoad.makeGone()
                }
                .playOn(binding.flLoad)
        }, 500)
    }

    private val imgAdapter by lazy {
        ImgAdapter()
    }

    private val mAlbumListAdapter by lazy {
        ImgAlbumAdapter()
    }

    /**
     * 开启拍摄
     */
    fun onClickOfShoot(view: View) {
        // Opens the camera through the launcher registered in onCreate; the result arrives in
        // onSelected or onError.
        cameraLauncher?.let {
            CameraUtil.startCamera(it, this, this)
        }
    }

    override fun onRightClick(view: View) {
        binding.cslAlbum.transitionToEnd()
    }

    /**
     * 隐藏图片相册选择
     */
    fun onClickOfHideMenu(view: View?) {
        binding.cslAlbum.transitionToStart()
    }

    /**
     * A null file from the camera is ignored.
     */
    override fun onSelected(file: File?) {
        file?.let { photo ->
            if (mAlbumList.isNotEmpty()) {
                val allAlbum = mAlbumList[0]
                // Index 0 is always the "all" album after a load, so its count grows by one and
                // the new photo becomes its cover.
                allAlbum.size++
                allAlbum.firstImg = photo.path
                mAllAlbumMap[allAlbum.name]?.add(0, photo.path)
                // The grid's list holds the album on screen, so the photo goes into it, and the
                // grid and album list are refreshed, only when "all" is that album; otherwise the
                // other album's list stays displayed unchanged.
                if (allAlbum.isNow) {
                    mImgList.add(0, photo.path)
                    imgAdapter.notifyItemInserted(0)
                    mAlbumListAdapter.notifyDataSetChanged()
                }
                // As with a grid tap, the picker closes only if the callback returns true.
                onRes?.let { res ->
                    if (res(photo.path)) {
                        finish()
                    }
                }
            }
        }
    }

    override fun onError(details: String) {
        ToastUtils.showLong(details)
    }

    /**
     * EventBus delivers these on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(eventBusEntity: EventEntity) {
        when (eventBusEntity.code) {
            EventBusConstants.GO_BACK_HOME -> {
                finish()
            }

            EventBusConstants.GO_BACK_NEXT -> {
                // The overlay is shown again, with a 10 ms fade in, before the reload; run hides
                // it once it has posted new results.
                binding.flLoad.makeVisible()
                binding.pbLoad.makeVisible()
                YoYo.with(Techniques.FadeIn)
                    .duration(10)
                    .playOn(binding.flLoad)
                ThreadPoolManager.getInstance().execute(this)
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Held in the companion object and replaced by each start call, and let go when the picker
         * finishes; it stays null if the activity is opened without start, and selections are then
         * ignored.
         */
        private var onRes: ((path: String) -> Boolean)? = null
        /**
         * The callback is stored before launching; the intent carries no extras, so the callback
         * is the only link back to the caller.
         */
        fun start(context: Context, res: (imgUrl: String) -> Boolean) {
            onRes = res
            context.startActivity(
                Intent(
                    context,
                    SelectPhotoResultActivity::class.java
                )
            )
        }
    }
}

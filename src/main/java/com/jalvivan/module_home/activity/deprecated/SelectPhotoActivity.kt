/*
 * Scans the device's images through MediaStore, shows them newest first in a three-column grid,
 * and groups them into folder albums that a slide-out list can switch between. The user can pick a
 * photo or take one with the camera, and the path is then sent to an editing or function page
 * chosen by the launch type. onCreate registers the camera launcher, and initData gets the
 * permissions before run scans on a pool thread. run posts its results to the UI thread, which
 * refills mImgList, mAlbumList and mAllAlbumMap. The two adapters and the click handlers read
 * those same fields. A GO_BACK_NEXT event runs the same scan again.
 */
package com.jalvivan.module_home.activity.deprecated

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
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
import com.jalvivan.module_home.activity.PictureEditActivity
import com.jalvivan.module_home.databinding.ActivitySelectPhotoBinding
import com.jalvivan.module_home.databinding.ItemPhotoSelectAlbumBinding
import com.jalvivan.module_home.databinding.ItemPhotoSelectBinding
import com.jalvivan.module_home.utils.CameraUtil
import com.jalvivan.module_home.utils.GridSpaceDecoration
import com.jalvivan.module_home.utils.ThreadPoolManager
import com.wellemex.libcore.base.BaseCommonActivity
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 弃用，改用 SelectPhotoResultActivity
 */
@Deprecated(message = "改用 SelectPhotoResultActivity")
class SelectPhotoActivity : BaseCommonActivity<ActivitySelectPhotoBinding>(), Runnable, CameraUtil.OnCameraListener {

    companion object {

        /**
         * Sets both PAGE_TYPE_ID and PAGE_TYPE. The two starters below set only PAGE_TYPE, so
         * their pages route through toAction with an empty typeId.
         */
        fun start(context: Context, functionPageType: String, typeId: String) {
            val intent = Intent(context, SelectPhotoActivity::class.java)
            intent.putExtra("PAGE_TYPE_ID", typeId)
            intent.putExtra("PAGE_TYPE", functionPageType)
            context.startActivity(intent)
        }

        /**
         * 跳转图片编辑页面
         * @param context Context
         */
        @JvmStatic
        fun startOfPictureEdit(context: Context) {
            val intent = Intent(context, SelectPhotoActivity::class.java)
            intent.putExtra("PAGE_TYPE", "TYPE_PICTURE_EDIT")
            context.startActivity(intent)
        }

        /**
         * 整形页面跳转
         * @param context Context
         */
        fun startOfCosmetology(context: Context) {
            val intent = Intent(context, SelectPhotoActivity::class.java)
            intent.putExtra("PAGE_TYPE", "TYPE_COSMETIC")
            context.startActivity(intent)
        }
    }


    /**
     * 相机
     */
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * 是否为手动授权
     */
    internal var isToEnablePermissions = false

    /**
     * 相册
     */
    internal val mImgList = arrayListOf<String>()

    /**
     * 相册合集
     */
    internal val mAlbumList = arrayListOf<AlbumBean>()

    override fun getLayoutId(): Int = R.layout.activity_select_photo

    /**
     * Both values are read lazily from the intent. startOfPictureEdit and startOfCosmetology pass
     * no PAGE_TYPE_ID, so typeId is empty for them.
     */
    private val typeId by lazy { intent.getStringExtra("PAGE_TYPE_ID") ?: "" }
    private val functionPageType by lazy { intent.getStringExtra("PAGE_TYPE") ?: "" }


    /**
     * 全部相册
     */
    private val mAllAlbumMap = hashMapOf<String, MutableList<String>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher is obtained before super.onCreate, so it is registered while the activity
        // is only being created. Activity-result launchers must be registered before the activity
        // is started.
        cameraLauncher = CameraUtil.registeredOnActivityCreate(this, this)
        super.onCreate(savedInstanceState)
    }


    override fun initStateBar() {
        // fitsSystemWindows(false) lets content draw under the transparent status bar. That is why
        // initView pads the views by the status bar height.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .navigationBarColorInt(Color.WHITE)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initView() {
        StatisticsUtil.onActionReport(this, "edit_page")
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.setView(this)
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // The manual top padding keeps the toolbar and the album list from sitting under the
        // status bar.
        mBinding.llRoot.setPadding(0, statusBarHeight, 0, 0)
        mBinding.listPhotoAlbum.setPadding(0, statusBarHeight, 0, 0)
        mBinding.list.let {
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = imgAdapter
        }
        mBinding.list.addItemDecoration(GridSpaceDecoration(ConvertUtils.dp2px(1f), false))
        // Positions index mImgList, the list this adapter displays, so the clicked position always
        // matches the image shown, whichever album is selected.
        imgAdapter.setOnItemClickListener { adapter, view, position ->
            mImgList[position].let {
                toAction(it)
            }
        }
        mBinding.listPhotoAlbum.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAlbumListAdapter
        }
        // Only the tapped album is marked current, and the grid is swapped to that album's paths
        // from mAllAlbumMap, looked up by album name. For example, tapping position 0 ("全部图片")
        // shows every scanned image again.
        mAlbumListAdapter.setOnItemClickListener { adapter, view, position ->
            mAlbumList.forEach { it.isNow = false }
            mAlbumList[position].isNow = true
            imgAdapter.setList(mAllAlbumMap[mAlbumList[position].name])
            mAlbumListAdapter.notifyDataSetChanged()
            onClickOfHideMenu()
        }
        // The album panel starts collapsed; onClickOfMenu and onClickOfHideMenu move it between
        // its two states.
        mBinding?.cslAlbum?.transitionToStart()
    }

    override fun initData() {
        // If both permission groups are granted, the scan starts at once. Otherwise they are
        // requested, and a full grant starts the scan. A refusal shows a dialog after 500 ms:
        // cancel closes the page. Manual grant opens the app settings if anything was denied
        // forever, and otherwise asks again through initData.
        if (!PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            PermissionUtils.permission("CAMERA", "STORAGE").callback(object : PermissionUtils.SingleCallback {
                override fun callback(isAllGranted: Boolean, granted: MutableList<String>, deniedForever: MutableList<String>, denied: MutableList<String>) {
                    if (isAllGranted) {
                        ThreadPoolManager.getInstance().execute(this@SelectPhotoActivity)
                    } else {
                        mBinding.root.postDelayed({
                            DialogMsg.show("相关权限被禁止,请手动开启权限后使用", "取消", "手动授权", {
                                finish()
                            }, {
                                if (deniedForever.isNotEmpty()) {
                                    ToastUtils.showLong("请授予存储及相机权限")
                                    PermissionUtils.launchAppDetailsSettings()
                                    isToEnablePermissions = true
                                } else {
                                    initData()
                                }
                            })
                        }, 500)
                    }
                }
            }).request()
        } else {
            ThreadPoolManager.getInstance().execute(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only when the settings screen was opened. Clearing it first means coming
        // back re-checks permissions once rather than on every resume.
        if (isToEnablePermissions) {
            isToEnablePermissions = false
            initData()
        }
    }

    /**
     * Both adapters are built on the activity's own lists. Any change to mImgList or mAlbumList
     * shows after a notify call or setList.
     */
    internal val imgAdapter by lazy { ImgAdapter() }
    internal val mAlbumListAdapter by lazy { ImgAlbumAdapter() }

    inner class ImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_select, mImgList) {
        override fun convert(holder: BaseViewHolder, item: String) {
            FrescoUtils.showLocalPic(item, ItemPhotoSelectBinding.bind(holder.itemView).ivImg)
        }

    }

    inner class ImgAlbumAdapter : BaseQuickAdapter<AlbumBean, BaseViewHolder>(R.layout.item_photo_select_album, mAlbumList) {
        override fun convert(holder: BaseViewHolder, item: AlbumBean) {
            ItemPhotoSelectAlbumBinding.bind(holder.itemView).let {
                GlideApp.with(it.ivIcon).asBitmap().load(item.firstImg).centerCrop().into(it.ivIcon)
                // The title reads like "Camera (12)". The selected album uses the action colour
                // and the others use the main font colour.
                it.tvTitle.text = "${item.name} (${item.size})"
                if (item.isNow) {
                    it.tvTitle.setTextColorRes(R.color.font_action)
                } else {
                    it.tvTitle.setTextColorRes(R.color.font_main)
                }
            }
        }
    }


    /**
     * Runs on a ThreadPoolManager thread. It builds new image and album lists of the fields' names
     * from MediaStore, then hands them to the UI thread after a 500 ms delay, where the lists the
     * adapters hold and the map are refilled.
     */
    override fun run() {
        // These locals shadow the fields, so the pool thread never touches the lists the adapters
        // display. The fields are changed only in the posted block on the UI thread.
        val mAllAlbumMap = hashMapOf<String, MutableList<String>>()
        val mImgList = arrayListOf<String>()
        val mAlbumList = arrayListOf<AlbumBean>()
        val mTempList = arrayListOf<String>()
        val contentUri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT,
                MediaStore.Files.FileColumns.SIZE
        )
        //筛选图片
        val selection = ("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)" + " AND " + MediaStore.MediaColumns.SIZE + ">0")
        // The query keeps only rows whose media type is image and whose size is above zero, sorted
        // newest first.
        val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
        var cursor: Cursor? = null
        // Without storage permission the cursor stays null. The lists stay empty and the posted
        // block still hides the loading overlay.
        if (PermissionUtils.isGranted("STORAGE")) {
            cursor = contentResolver.query(contentUri, projection, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")
        }
        // moveToFirst is false for an empty result, so the loop is skipped entirely.
        if (cursor != null && cursor.moveToFirst()) {
            val pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val mimeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
            val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            do {
                // Inside do-while, continue jumps to the moveToNext condition, so skipped rows
                // still advance the cursor. Files under 1024 bytes, missing paths and files that
                // no longer exist are all dropped.
                if (cursor.getLong(sizeIndex) < 1024) continue //图片小于1KB的过滤掉
                val mimeType = cursor.getString(mimeIndex)
                val path = cursor.getString(pathIndex)
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mimeType)) {
                    continue
                }
                val file = File(path)
                if (!file.exists() || !file.isFile) {
                    continue
                }
                val parentFile = file.parentFile ?: continue
                // Albums are keyed by the folder's name alone, not its full path. /a/Camera and
                // /b/Camera fall into one "Camera" album.
                var list = mAllAlbumMap[parentFile.name]
                if (list == null) {
                    list = mutableListOf()
                    mAllAlbumMap[parentFile.name] = list
                }
                list.add(path)
                mTempList.add(path)
            } while (cursor.moveToNext())
        }
        cursor?.close()
        // Albums are built only when at least one image survived the filters. An empty scan leaves
        // both lists empty.
        if (mAllAlbumMap.isNotEmpty()) {
            if (mTempList.isNotEmpty()) {
                mImgList.addAll(mTempList)
                for (mutableEntry in mAllAlbumMap.entries) {
                    // Each folder's cover is its first path, which is its most recently modified
                    // image because of the DESC sort. The other albums follow HashMap iteration
                    // order, not date.
                    mAlbumList.add(AlbumBean(mutableEntry.key, mutableEntry.value.size, mutableEntry.value[0]))
                }
                // The all-images entry is added after the loop so it is not listed twice. It is
                // inserted at index 0 and marked current, which matches the grid showing mImgList,
                // the full list, after the scan.
                mAllAlbumMap["全部图片"] = mTempList
                mAlbumList.add(0, AlbumBean("全部图片", mTempList.size, mTempList[0], true))
            }
        }
        // The 500 ms delay runs on the UI thread. setList copies these lists into the ones the
        // adapters hold before the fall-down layout animation plays and the loading overlay fades
        // out over 300 ms.
        mBinding.root.postDelayed({
            // The shared map is refilled rather than replaced, so the album click handler keeps
            // reading the same object.
            this.mAllAlbumMap.clear()
            this.mAllAlbumMap.putAll(mAllAlbumMap)
            mBinding.list.scrollToPosition(0)
            imgAdapter.setList(mImgList)
            mAlbumListAdapter.setList(mAlbumList)
            mBinding.list.let {
                it.layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_fall_down)
                it.scheduleLayoutAnimation()
            }
            // The progress bar hides at once. The overlay fades out over 300 ms and is removed
            // only when the fade ends.
            mBinding.pbLoad.makeGone()
            YoYo.with(Techniques.FadeOut).duration(300).onEnd { mBinding.flLoad.makeGone() }.playOn(mBinding.flLoad)
        }, 500)
    }


    /**
     * size is the photo count shown in the title, firstImg is the cover path, and isNow marks the
     * album the grid shows. They are vars because onSelected and the album click handler change
     * them.
     */
    data class AlbumBean(
            val name: String,
            var size: Int,
            var firstImg: String,
            var isNow: Boolean = false
    )

    /**
     * 点击照相
     */
    fun onClickOfShoot() {
        /**
         * Does nothing if the launcher was never registered.
         */
        cameraLauncher?.let { CameraUtil.startCamera(it, this, this) }
    }

    /**
     * 显示菜单
     */
    fun onClickOfMenu() {
        // The end state of the motion layout shows the album list; transitionToStart hides it.
        mBinding?.cslAlbum?.transitionToEnd()
    }

    /**
     * 隐藏菜单
     */
    fun onClickOfHideMenu() {
        mBinding?.cslAlbum?.transitionToStart()
    }


    override fun onSelected(file: File?) {
        // The captured photo is counted only in the all-images album at index 0, not in its folder
        // album. If the scan found no images, the list is empty and the photo is ignored, with no
        // navigation.
        if (file != null && mAlbumList.isNotEmpty()) {
            mAlbumList[0].let {
                it.size++
                it.firstImg = file.path
                // After the scan, this map entry holds the all-images list, so the photo is added
                // there at the front as the newest image.
                val list = mAllAlbumMap[it.name]
                if (list != null) {
                    list.add(0, file.path)
                }
                // mImgList is the adapter's backing list; setList copies the picked album into
                // it. So the photo goes into it only while "全部图片" is the album shown.
                if (it.isNow) {
                    mImgList.add(0, file.path)
                    imgAdapter.notifyItemInserted(0)
                    mAlbumListAdapter.notifyDataSetChanged()
                }
                toAction(file.path)
            }

        }
    }

    override fun onError(details: String) {
        // Shows the camera helper's error text to the user.
        ToastUtils.showLong(details)
    }

    /**
     * 页面跳转
     */
    private fun toAction(filePath: String) {
        // Both edit types go to PictureEditActivity with the page type. Any other value, including
        // an empty one, goes through FunctionEntranceActionActivity with typeId and closes
        // FunctionEntranceActivity.
        when (functionPageType) {
            "TYPE_PICTURE_EDIT", "TYPE_COSMETIC" -> {
                PictureEditActivity.start(this, functionPageType, filePath)
            }
            else -> {
                FunctionEntranceActionActivity.start(this, filePath, typeId, functionPageType)
                ActivityUtils.finishActivity(FunctionEntranceActivity::class.java)
            }
        }
    }

    /**
     * 返回首页或刷新相册
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(eventBusEntity: EventEntity) {
        // GO_BACK_HOME closes this page. GO_BACK_NEXT shows the loading overlay again, fading it
        // in over 10 ms, and rescans on the pool thread. The rescan finishes by refreshing the
        // grid and albums, as on the first load.
        when (eventBusEntity.code) {
            EventBusConstants.GO_BACK_HOME -> {
                finish()
            }
            EventBusConstants.GO_BACK_NEXT -> {
                mBinding.flLoad.makeVisible()
                mBinding.pbLoad.makeVisible()
                YoYo.with(Techniques.FadeIn).duration(10).playOn(mBinding.flLoad)
                ThreadPoolManager.getInstance().execute(this@SelectPhotoActivity)
            }
        }
    }

    override fun isRegisterEvent(): Boolean = true
}

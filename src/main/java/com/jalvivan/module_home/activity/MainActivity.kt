/*
 * Home screen activity that sends taps on feature tiles and banner pages to feature screens, and
 * sends most of them to LoginDialog instead when no user is logged in. initView assigns the
 * activity to binding.view, which makes the public onClickOf handlers reachable from the layout.
 * Banner data is requested in initView under resource id "3151". It comes back through
 * onResListOfIdSuccess, which refills bannerList in place, so the adapter built in initBanner sees
 * the new items. The camera launcher is registered in onCreate, and photos taken with it come back
 * through onSelected or onError. Video editing adds a VIP check and a runtime permission flow on
 * top of the login check.
 */
package com.jalvivan.module_home.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.PuzzleCallback
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huawei.hms.videoeditor.ui.api.MediaApplication
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.dialog.DialogMsg
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity
import com.jalvivan.module_home.activity.function.ComicFaceActivity
import com.jalvivan.module_home.activity.function.FaceChangeActivity
import com.jalvivan.module_home.activity.function.OilsStyleActivity
import com.jalvivan.module_home.activity.function.PhotoRepairActivity
import com.jalvivan.module_home.activity.function.PuzzlePreviewActivity
import com.jalvivan.module_home.activity.function.QuickCutoutActivity
import com.jalvivan.module_home.activity.function.SketchActivity
import com.jalvivan.module_home.adapter.BannerDataAdapter
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityMainBinding
import com.jalvivan.module_home.utils.CameraUtil
import com.jalvivan.module_home.utils.onReport
import com.jalvivan.module_home.utils.GlideEngine
import com.jalvivan.module_home.utils.LoginDialog
import com.jalvivan.module_home.utils.VIPDialog
import com.wellemex.libdatarepository.bean.CommonResBean
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.AlphaPageTransformer
import java.io.File

class MainActivity : CommonActivity<ActivityMainBinding>() , CameraUtil.OnCameraListener {

    /**
     * The same list instance is handed to BannerDataAdapter and read by the banner click listener,
     * so it is only ever cleared and refilled, never reassigned.
     */
    private val bannerList: MutableList<CommonResBean> = mutableListOf()

    /**
     * Stays null until onCreate has run; onClickOfShoot does nothing while it is null.
     */
    private var shootLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so the launcher exists before any setup the base class
        // runs during creation. The activity is passed a second time as the OnCameraListener that
        // receives onSelected and onError.
        shootLauncher = CameraUtil.registeredOnActivityCreate(this, this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from feature screens, not only on first
        // creation.
        StatisticsUtil.onActionReport(this, "home_page")

        initStateBar()
    }

    override fun initStateBar() {
        // The status bar is transparent with dark icons and fitsSystemWindows is off, so content
        // draws under the status bar; initView makes up for this with top padding.
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.transparent)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .autoStatusBarDarkModeEnable(true)
            .autoNavigationBarDarkModeEnable(true)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
    }

    override fun initView() {
        binding.view = this
        // Top padding equal to the status bar height keeps the content below the transparent
        // status bar set up in initStateBar.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        initBanner()

        // Only a result tagged "3151" is accepted in onResListOfIdSuccess, so this id must match
        // the check there.
        mModel.requestCommonResList("3151")

        // On the "xiaomi" channel face change is hidden, the first video-edit slot shows and the
        // second slot is kept INVISIBLE rather than GONE so it still takes up its place in the
        // layout; elsewhere face change and the second slot show and the first is gone.
        if (AppConfigInfo.CHANNEL == "xiaomi") {
            binding.flAiFaceChange.visibility = View.GONE
            binding.flVideoEdit.visibility = View.VISIBLE
            binding.flVideoEdit2.visibility = View.INVISIBLE
        } else {
            binding.flAiFaceChange.visibility = View.VISIBLE
            binding.flVideoEdit.visibility = View.GONE
            binding.flVideoEdit2.visibility = View.VISIBLE
        }
    }

    private fun initBanner() {
        binding.banner
            .setAdapter(BannerDataAdapter(bannerList))
            .addBannerLifecycleObserver(this)

        binding.banner.setIndicator(RectangleIndicator(this))

        binding.banner
            .setPageTransformer(AlphaPageTransformer())

        // The item's content text picks the handler, so banner pages go through the same login
        // checks as the tiles; any other text does nothing. The position indexes bannerList
        // directly.
        binding.banner.setOnBannerListener { _, position ->
            when (bannerList[position].content) {
                "抠图" -> onClickOfCutout()
                "换脸" -> onClickOfFaceChange()
                "修复" -> onClickOfFunRepair()
            }
        }

        // Deferred with post so the banner has been laid out and height is non-zero. For a banner
        // 180dp tall, the margins come out as 36dp left, 16dp top and 157dp (180 − 23) bottom.
        binding.banner.post {
            binding.banner.setIndicatorMargins(
                IndicatorConfig.Margins(SizeUtils.dp2px(36f), SizeUtils.dp2px(16f), 0, binding.banner.height - ConvertUtils.dp2px(23f))
            )
        }
    }


    /**
     * 编辑
     */
    fun onClickOfEdit() {
        // The event is reported before the login check, so taps by logged-out users are counted
        // too.
        StatisticsUtil.onActionReport(this, "pic_edit")

        if (UserInfoUtils.getInstance().isLogin) {
            SelectPhotoActivity.startOfPictureEdit(this)
        } else {
            LoginDialog.show()
        }
    }

    /**
     * 美妆
     */
    fun onClickOfMakeups() {
        // Two events are reported for one tap, again before the login check.
        StatisticsUtil.onActionReport(this, "beauty")
        StatisticsUtil.onActionReport(this, "beauty_page")
        if (UserInfoUtils.getInstance().isLogin) {
            SelectPhotoActivity.startOfCosmetology(this)
        } else {
            LoginDialog.show()
        }
    }

    /**
     * 漫画
     */
    fun onClickOfFunComics() {
        StatisticsUtil.onActionReport(this, "comics")
        StatisticsUtil.onActionReport(this, "comics_show_page")
        if (UserInfoUtils.getInstance().isLogin) {
            ActivityUtils.startActivity(ComicFaceActivity::class.java)
        } else {
            LoginDialog.show()
        }
    }

    /**
     * 素描
     */
    fun onClickOfFunSketch() {
        StatisticsUtil.onActionReport(this, "sketch")
        StatisticsUtil.onActionReport(this, "sketch_show_page")
        if (UserInfoUtils.getInstance().isLogin) {
            ActivityUtils.startActivity(SketchActivity::class.java)
        } else {
            LoginDialog.show()
        }
    }

    /**
     * 抠图
     */
    fun onClickOfCutout() {
        // Uses onReport with an event key plus a description, unlike the StatisticsUtil calls in
        // the other handlers.
        onReport(this, "cutout2", "在首页点击抠图的次数")
        if (UserInfoUtils.getInstance().isLogin) {
            ActivityUtils.startActivity(QuickCutoutActivity::class.java)
        } else {
            LoginDialog.show()
        }
    }

    /**
     * 换脸
     */
    fun onClickOfFaceChange() {
        onReport(this, "ai_face_changer", "在首页点击ai换脸的次数")
        if (UserInfoUtils.getInstance().isLogin) {
            ActivityUtils.startActivity(FaceChangeActivity::class.java)
        } else {
            LoginDialog.show()
        }
    }

    /**
     * No statistics event is reported for this tile.
     */
    fun onClickOfPintu() {
        if (UserInfoUtils.getInstance().isLogin) {
            ActivityUtils.startActivity(PuzzlePreviewActivity::class.java)
        } else {
            LoginDialog.show()
        }
    }


    /**
     * The checks run in a fixed order: login, then VIP, then permissions. Each failed check
     * returns early, so the editor launches only after all three pass.
     */
    fun onClickOfVideoEdit() {
        //登录
        if (!UserInfoUtils.getInstance().isLogin) {
            LoginDialog.show()
            return
        }
        //vip
        if (!UserInfoUtils.getInstance().isVip) {
            // Shown with an empty string, false and an empty callback. The method returns either
            // way, so buying VIP in the dialog does not resume the launch.
            VIPDialog.show("", false) { }
            return
        }

        // Above API 29 the request adds READ_PHONE_STATE to the STORAGE permission group; at API
        // 29 and below only STORAGE is checked.
        if (Build.VERSION.SDK_INT > 29) {
            if (PermissionUtils.isGranted("android.permission.READ_PHONE_STATE", "STORAGE")) {
                MediaApplication.getInstance().launchEditorActivity(this@MainActivity, null)
            } else {
                PermissionUtils.permission("android.permission.READ_PHONE_STATE", "STORAGE")
                    .callback(object : PermissionUtils.SingleCallback {
                        override fun callback(
                            allGranted: Boolean,
                            granted: List<String>,
                            deniedForever: List<String>,
                            denied: List<String>
                        ) {
                            if (allGranted) {
                                MediaApplication.getInstance().launchEditorActivity(this@MainActivity, null)
                            } else {
                                // The explanation dialog is shown after a 500 ms delay instead of
                                // straight from the permission callback.
                                binding.root.postDelayed({
                                    // Cancel does nothing. On confirm, if any permission was
                                    // denied forever, a toast is shown and the app's system
                                    // settings page opens; otherwise the editor is launched
                                    // directly, without a new request.
                                    DialogMsg.show("存储权限被禁止,请手动开启权限后再保存到相册", "取消", "手动开启", { }, {
                                        if (deniedForever.isNotEmpty()) {
                                            ToastUtils.showLong("请授予存储权限")
                                            PermissionUtils.launchAppDetailsSettings()
                                        } else {
                                            MediaApplication.getInstance().launchEditorActivity(this@MainActivity, null)
                                        }
                                    })
                                }, 500)
                            }
                        }
                    })
                    .request()
            }
        } else if (PermissionUtils.isGranted("STORAGE")) {
            MediaApplication.getInstance().launchEditorActivity(this@MainActivity, null)
        } else {
            PermissionUtils.permission("STORAGE")
                .callback(object : PermissionUtils.SingleCallback {
                    override fun callback(
                        allGranted: Boolean,
                        granted: List<String>,
                        deniedForever: List<String>,
                        denied: List<String>
                    ) {
                        if (allGranted) {
                            MediaApplication.getInstance().launchEditorActivity(this@MainActivity, null)
                        } else {
                            binding.root.postDelayed({
                                DialogMsg.show("存储权限被禁止,请手动开启权限后再保存到相册", "取消", "手动开启", { }, {
                                    if (deniedForever.isNotEmpty()) {
                                        ToastUtils.showLong("请授予存储权限")
                                        PermissionUtils.launchAppDetailsSettings()
                                    } else {
                                        MediaApplication.getInstance().launchEditorActivity(this@MainActivity, null)
                                    }
                                })
                            }, 500)
                        }
                    }
                })
                .request()
        }
    }

    /**
     * 油画
     */
    fun onClickOfFunPainting() {
        StatisticsUtil.onActionReport(this, "oils")
        StatisticsUtil.onActionReport(this, "oils_show_page")
        if (UserInfoUtils.getInstance().isLogin) {
            ActivityUtils.startActivity(OilsStyleActivity::class.java)
        } else {
            LoginDialog.show()
        }
    }

    /**
     * 修复
     */
    fun onClickOfFunRepair() {
        StatisticsUtil.onActionReport(this, "image_repair")
        StatisticsUtil.onActionReport(this, "image_repair_show_page")
        if (UserInfoUtils.getInstance().isLogin) {
            ActivityUtils.startActivity(PhotoRepairActivity::class.java)
        } else {
            LoginDialog.show()
        }
    }


    /**
     * Opens without a login check, unlike the feature tiles.
     */
    fun onClickOfNavSetting() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    /**
     * The VIP screen gets a "FROM" extra naming the event for this entry point.
     */
    fun onClickOfNavVIP() {
        if (UserInfoUtils.getInstance().isLogin) {
            ActivityUtils.startActivity(Intent(this, VIPMemberActivity::class.java).apply {
                putExtra("FROM", "VIPpage_home_success")
            })

            // The report goes out after the VIP screen is started, and uses whatever ActivityUtils
            // returns as the top activity at that moment rather than this.
            StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "VIPpage_home")
        } else {
            LoginDialog.show()
        }
    }

    /**
     * If shootLauncher is still null, the tap is ignored without feedback.
     */
    fun onClickOfShoot() {
        if (UserInfoUtils.getInstance().isLogin) {
            shootLauncher?.let {
                CameraUtil.startCamera(it, this, this)
            }
        } else {
            LoginDialog.show()
        }
    }

    /**
     * Receives the camera result registered in onCreate. Null results and paths that are not
     * existing files are dropped silently.
     */
    override fun onSelected(file: File?) {
        if (file == null) {
            return
        }

        if (!FileUtils.isFile(file)) {
            return
        }

        // The first argument is passed as an empty string; only the file path carries the photo.
        PictureEditActivity.start(this, "", file.path)
    }

    override fun onError(details: String?) {
        // The camera utility's error text is shown as is in a long toast.
        ToastUtils.showLong(details)
    }

    /**
     * index is not used; resId alone decides whether the banner is refreshed. A duplicate delivery
     * simply replaces the list again, and an empty resList leaves the banner with no pages.
     */
    override fun onResListOfIdSuccess(resId: String, index: String, resList: List<CommonResBean>) {
        if (resId == "3151") {
            bannerList.clear()
            bannerList.addAll(resList)
            // A full data-set notify is needed because the list contents were replaced in place
            // rather than by a new adapter.
            binding.banner.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Lets the user pick up to 9 photos, with camera capture shared through the package's
     * fileprovider authority, and then opens the puzzle editor with them.
     */
    fun goPingtu() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setCount(9)
            .setFileProviderAuthority(packageName + ".fileprovider")
            .start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
                    // The puzzle is saved under the picture directory, with the current time in
                    // milliseconds as its name.
                    EasyPhotos.startPuzzleWithPhotos(
                        this@MainActivity,
                        photos,
                        com.jalvivan.module_home.utils.FileUtils.getPicturePath().absolutePath,
                        System.currentTimeMillis().toString(),
                        false,
                        GlideEngine.getInstance(),
                        object : PuzzleCallback() {
                            // The finished puzzle photo is not handled here, so nothing happens on
                            // this screen when the puzzle editor returns.
                            override fun onResult(photo: Photo?) {
                            }
                        }
                    )
                }
                // Cancelling the album does nothing and leaves the home screen as it was.
                override fun onCancel() {
                }
            })
    }
}

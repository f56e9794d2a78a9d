/*
 * Application subclass that fills shared configuration from BuildConfig and sets up SDKs in the
 * two phases supplied by BaseApplication. initNormalSdk copies app identity into AppConfigInfo and
 * PrivacyConstantsUtils, then configures DialogX globally. initThirdSdk stores a device id,
 * initializes OssManager, then configures the MediaApplication video editor with a license id, an
 * API key from the AGConnect config and a static export callback. Each override calls super first,
 * so the base class work runs before these steps.
 */
package com.jalvivan.nightcamera;

import android.util.Log;

import androidx.core.content.ContextCompat;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.MediaExportCallBack;
import com.huawei.hms.videoeditor.ui.api.MediaInfo;
import com.jalvivan.libbasecoreui.BaseApplication;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.utils.CommonUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.module_home.other.aliyun.OssManager;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.style.IOSStyle;

import java.util.UUID;

/**
 * Application类
 * 
 */
public class MyApplication extends BaseApplication {
  @Override
  public void initNormalSdk() {
    super.initNormalSdk();

    initAppInfo(); // 初始化App信息
    initPrivacy(); // 初始化隐私政策
    initDialog();
  }

  @Override
  public void initThirdSdk() {
    super.initThirdSdk();

    //初始化唯一Id
    AppConfigInfo.UNIQUE_ID = CommonUtils.getUniqueID(this);
    OssManager.init(this);
    initHuaweiVideoEdit();
  }

  /**
   * 初始化华为视频编辑
   */
  private void initHuaweiVideoEdit(){
    // A new random UUID is created on every call, so the license id differs on each start.
    MediaApplication.getInstance().setLicenseId(UUID.randomUUID().toString());

    AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(this);
    // The API key is read from the AGConnect configuration under the path client/api_key.
    MediaApplication.getInstance().setApiKey(config.getString("client/api_key"));

    MediaApplication.getInstance().setOnMediaExportCallBack(CALL_BACK);
  }

  /**
   * Static and shared for the whole process; it only logs, printing the export path on success or
   * the error code on failure.
   */
  private static final MediaExportCallBack CALL_BACK = new MediaExportCallBack() {
    @Override
    public void onMediaExportSuccess(MediaInfo mediaInfo) {
      //视频导出成功
      Log.i("TAG", "The current video export path is" + mediaInfo.getMediaPath());
    }

    @Override
    public void onMediaExportFailed(int errorCode) {
      //视频导出失败
      Log.d("TAG", "errorCode" + errorCode);
    }
  };


  /**
   * 初始化App信息
   */
  private void initAppInfo() {
    // Copies the build constants into AppConfigInfo's static fields so other code can read them
    // without referring to BuildConfig.
    AppConfigInfo.APPLICATION_ID = BuildConfig.APPLICATION_ID; // 包名
    AppConfigInfo.APP_COMPANY = BuildConfig.COMPANY_NAME; // 公司全称
    AppConfigInfo.APP_DEBUG = BuildConfig.DEBUG; // 是否开启调试
    AppConfigInfo.APP_NAME = BuildConfig.APP_NAME; // 软件名称
    AppConfigInfo.CHANNEL = BuildConfig.FLAVOR; // 渠道名
    AppConfigInfo.VERSION_CODE = BuildConfig.VERSION_CODE; // 版本号
    AppConfigInfo.VERSION_NAME = BuildConfig.VERSION_NAME; // 版本名称
  }

  @Override
  public boolean appIsDebug() {
    return BuildConfig.DEBUG;
  }

  @Override
  public String getChannel() {
    return BuildConfig.FLAVOR;
  }

  /**
   * 初始化隐私政策信息
   */
  private void initPrivacy() {
    PrivacyConstantsUtils.appName = BuildConfig.APP_NAME;
    PrivacyConstantsUtils.companyName = BuildConfig.COMPANY_NAME;
  }

  private void initDialog(){
    // DialogX.init runs before the global style and themes are assigned below.
    DialogX.init(getApplicationContext());
    DialogX.globalStyle = IOSStyle.style();
    WaitDialog.init(this);
    DialogX.globalTheme = DialogX.THEME.DARK;
    DialogX.tipTheme = DialogX.THEME.DARK;
    // The tip progress color resolves the colorTheme resource through ContextCompat against this
    // context.
    DialogX.tipProgressColor = ContextCompat.getColor(this, R.color.colorTheme);
  }

}

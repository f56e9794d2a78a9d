/*
 * Stand-in for the Huawei video editor kit's export callback
 * (com.huawei.hms.videoeditor.ui.api.MediaExportCallBack).
 */
package com.huawei.hms.videoeditor.ui.api;

public interface MediaExportCallBack {

    void onMediaExportSuccess(MediaInfo mediaInfo);

    void onMediaExportFailed(int errorCode);
}

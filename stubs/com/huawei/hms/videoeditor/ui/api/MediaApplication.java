/*
 * Stand-in for the Huawei video editor kit (com.huawei.hms.videoeditor.ui.api.MediaApplication), a
 * host program that cannot run here: it takes the licence, key and export callback, and launching
 * the editor only writes to the log, so nothing is ever exported.
 */
package com.huawei.hms.videoeditor.ui.api;

import android.content.Context;
import android.util.Log;

public class MediaApplication {

    private static final MediaApplication INSTANCE = new MediaApplication();

    public static MediaApplication getInstance() {
        return INSTANCE;
    }

    public void setLicenseId(String licenseId) {
    }

    public void setApiKey(String apiKey) {
    }

    public void setOnMediaExportCallBack(MediaExportCallBack callBack) {
    }

    public void launchEditorActivity(Context context, Object launchOption) {
        Log.i("MediaApplication", "no video editor here");
    }
}

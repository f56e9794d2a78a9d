/*
 * Shares one image URI by sending an ACTION_SEND intent aimed at a named activity inside the
 * WECHAT or QQ package. share first checks through CommonUtils.isInstalled that the package
 * exists, and otherwise shows the given toast and stops.
 */
package com.jalvivan.libbasecoreui.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Shares an image straight to a chat app's own share page.
 */
public class SystemShareUtil {
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    public static void sharedToWechat(Activity activity, Uri uri) {
        share(activity, uri, WECHAT, "com.tencent.mm.ui.tools.ShareImgUI", "请先安装微信");
    }

    public static void sharedToWechatCircle(Activity activity, Uri uri) {
        share(activity, uri, WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI", "请先安装微信");
    }

    public static void sharedToQQ(Activity activity, Uri uri) {
        share(activity, uri, QQ, "com.tencent.mobileqq.activity.JumpActivity", "请先安装QQ");
    }

    private static void share(Activity activity, Uri uri, String packageName, String className, String notInstalled) {
        // This check comes before startActivity, since an explicit component from a missing
        // package would make the launch throw ActivityNotFoundException.
        if (!CommonUtils.isInstalled(activity, packageName)) {
            ToastUtils.showShort(notInstalled);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The explicit component skips the system chooser and opens that app's share screen
        // directly.
        intent.setComponent(new ComponentName(packageName, className));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // This flag lets the receiving app read a content URI that this app owns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}

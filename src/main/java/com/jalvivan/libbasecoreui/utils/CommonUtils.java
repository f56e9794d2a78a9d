/*
 * Small device helpers: a device id from DeviceUtils, and installed-app checks that ask the
 * PackageManager about a fixed package name.
 */
package com.jalvivan.libbasecoreui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.DeviceUtils;

public class CommonUtils {

    /** An id of this device that stays the same across launches. */
    public static String getUniqueID(Context context) {
        return DeviceUtils.getUniqueDeviceId();
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * Package-private, so SystemShareUtil also uses it. It returns false for a null context, or
     * when getPackageInfo throws NameNotFoundException because the package is absent.
     */
    static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

package com.jalvivan.module_home.utils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

public class PermissionUtil {

    /**
     * Asks for the permissions not granted yet; callback gets the granted and denied lists.
     */
    public static void requestPermissions(FragmentActivity activity, String[] permissions, RequestCallback callback) {
        // PermissionX needs a FragmentActivity to host the request. The result arrives through
        // callback, not as a return value.
        PermissionX.init(activity).permissions(permissions).request(callback);
    }
}

package com.jalvivan.libbasecoreui.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvivan.libbasecoreui.constants.ConstantKt;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.wellemex.libdatarepository.bean.UserInfoBean;

/**
 * The signed-in user: the token the backend gave (sent with every request) and the user info,
 * both also kept in the key-value store so they outlive the process. Any account, tourists
 * included, counts as logged in once it has a token and user info; VIP means a level above 0,
 * the top level 9 is forever.
 */
public class UserInfoUtils {
    private static final String KEY_USER_INFO = "user_info";
    private static final int LEVEL_FOREVER = 9;
    private final Gson gson = new Gson();
    private UserInfoBean userInfo;

    private UserInfoUtils() {
        // Read from disk once, when the singleton is made. Later disk writes do not refresh this
        // field; only setUserInfo does.
        userInfo = getLocalUserInfo();
    }

    public static UserInfoUtils getInstance() {
        // The Holder class is loaded on the first call, which creates the instance lazily and
        // thread-safely.
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    }

    public boolean isLogin() {
        // The token is read from storage on every call; the user info comes from memory.
        return !TextUtils.isEmpty(getToken()) && userInfo != null;
    }

    public boolean isVip() {
        return userInfo != null && userInfo.level > 0;
    }

    public boolean isForeverVip() {
        // Level 9 counts both as VIP and as forever VIP.
        return userInfo != null && userInfo.level == LEVEL_FOREVER;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        // Changes memory only. Call saveUserInfoToLocal as well to keep the change after a
        // restart.
        this.userInfo = userInfo;
    }

    /** The user info saved by saveUserInfoToLocal, or null when there is none. */
    public UserInfoBean getLocalUserInfo() {
        String json = MmkvUtils.get(KEY_USER_INFO, "");
        // Both a missing key and an empty string mean no user. saveUserInfoToLocal(null) writes
        // the empty string.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserInfoBean.class);
    }

    public void saveUserInfoToLocal(UserInfoBean userInfo) {
        MmkvUtils.save(KEY_USER_INFO, userInfo == null ? "" : gson.toJson(userInfo));
    }

    public String getToken() {
        return MmkvUtils.get(ConstantKt.TOKEN, "");
    }

    public void setToken(String token) {
        // A null token removes the key, so getToken then returns "" and isLogin is false.
        MmkvUtils.save(ConstantKt.TOKEN, token);
    }

    /** Forgets the user, in memory and on disk; the token is left to the caller. */
    public void clearLoginInfo() {
        userInfo = null;
        saveUserInfoToLocal(null);
    }
}

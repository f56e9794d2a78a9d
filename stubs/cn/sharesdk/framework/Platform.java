/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (sign-in through another app). No such app
 * or service is here: showUser authorises at once with the platform's fixed stand-in user and
 * reports it to the listener; removeAccount forgets it.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String standInUserId;
    private final String standInUserName;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String standInUserId, String standInUserName) {
        this.standInUserId = standInUserId;
        this.standInUserName = standInUserName;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        db.userId = standInUserId;
        db.userName = standInUserName;
        db.userIcon = "";
        if (listener != null) {
            HashMap<String, Object> user = new HashMap<>();
            user.put("openid", db.userId);
            user.put("nickname", db.userName);
            listener.onComplete(this, ACTION_USER_INFOR, user);
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
        db.userIcon = null;
    }
}

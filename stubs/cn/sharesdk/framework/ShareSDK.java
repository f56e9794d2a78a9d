/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: hands out one Platform object per name.
 */
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static final Map<String, Platform> sPlatforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        // Only the WeChat name yields a platform in this stub; any other name gives null, whereas
        // ShareSDK serves each platform the app has set up.
        if (platform == null && Wechat.NAME.equals(name)) {
            platform = new Wechat();
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    public static void setActivity(Activity activity) {
    }
}

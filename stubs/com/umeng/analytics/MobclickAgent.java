/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): there is no analytics
 * service here, so the events it is given are written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i(TAG, eventId + " " + map);
    }
}

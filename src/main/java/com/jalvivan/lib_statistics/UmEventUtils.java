/*
 * Reports a named event to Umeng analytics, using the application context from Utils.
 */
package com.jalvivan.lib_statistics;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * 友盟事件统计
 */
public class UmEventUtils {

    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(Utils.getApp(), eventId);
    }
}

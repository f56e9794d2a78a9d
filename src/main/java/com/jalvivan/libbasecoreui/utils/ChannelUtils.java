package com.jalvivan.libbasecoreui.utils;

import com.jalvivan.libbasecoreui.constants.AppConfigInfo;

/**
 * The store channel the app was built for, as the backend is told it.
 */
public class ChannelUtils {

    /** The channel sent with the app configuration request. */
    public static String getChannel() {
        return AppConfigInfo.CHANNEL == null ? "" : AppConfigInfo.CHANNEL;
    }

    /** The channel a new or tourist account is registered under. */
    public static String getLoginChannel() {
        return getChannel();
    }
}

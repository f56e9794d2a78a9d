package com.jalvivan.libbasecoreui.utils;

import com.jalvivan.libbasecoreui.BaseApplication;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;

/**
 * The store channel the app was built for, as the backend is told it.
 */
public class ChannelUtils {

    /** The channel sent with the app configuration request: the Application's build flavour. */
    public static String getChannel() {
        BaseApplication application = BaseApplication.getApplication();
        // Before the Application exists, the build-time AppConfigInfo.CHANNEL is used. A null
        // channel becomes the empty string.
        String channel = application == null ? AppConfigInfo.CHANNEL : application.getChannel();
        return channel == null ? "" : channel;
    }

    /** The channel a new or tourist account is registered under. */
    public static String getLoginChannel() {
        // Always the same value as getChannel.
        return getChannel();
    }
}

package com.jalvivan.libbasecoreui.utils;

/**
 * The names that the protocol texts are written for, and the protocols the app shows.
 */
public class PrivacyConstantsUtils {
    /**
     * Both stay null until set. The protocol page and the privacy dialog format them into their
     * texts.
     */
    public static String appName;
    public static String companyName;

    public enum ProtocolType {
        PRIVACY, USER_PROTOCOL, FAQ_PROTOCOL, BUY_PROTOCOL
    }
}

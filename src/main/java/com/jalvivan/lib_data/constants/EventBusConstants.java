/*
 * Integer event codes that tell event receivers which app action happened, such as login, logout,
 * payment results, registration, password reset, user-info changes, token refresh and navigation
 * back.
 */
package com.jalvivan.lib_data.constants;

public class EventBusConstants {
    /**
     * Receivers compare these codes by value; all but UPDATE_TOKEN are not final.
     */
    public static int DELETE_USER = 1006;
    public static int GO_BACK_HOME = 1008;
    public static int GO_BACK_NEXT = 1009;
    public static int LOGIN_OUT = 1003;
    public static int LOGIN_SUCCESS = 1002;
    public static int PAY_CANCEL_WX = 1020;
    public static int PAY_ERROR = 1005;
    public static int PAY_SUCCESS = 1004;
    public static int PAY_SUCCESS_WX = 1010;
    public static int REGISTER_SUCCESS = 1001;
    public static int RESET_PASSWORD_SUCCESS = 1012;
    /**
     * Being final makes this a compile-time constant, so unlike the other codes it can serve as a
     * switch case label. All codes are currently distinct, and reassigning a non-final one could
     * make two events collide.
     */
    public static final int UPDATE_TOKEN = 1011;
    public static int UPDATE_USER_INFO = 1007;
}

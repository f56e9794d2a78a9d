package com.jalvivan.libbasecoreui.constants;

/**
 * The app's build facts, copied in by the Application at start so the libraries can read them.
 */
public class AppConfigInfo {
    /**
     * Plain static fields: they read as null, false or 0 until the Application fills them in.
     */
    public static String APPLICATION_ID;
    public static String APP_COMPANY;
    public static boolean APP_DEBUG;
    public static String APP_NAME;
    public static String CHANNEL;
    public static int VERSION_CODE;
    public static String VERSION_NAME;
    /** This device's id, set once the privacy consent is given. */
    public static String UNIQUE_ID;
}

package com.jalvivan.libbasecoreui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key-value store. MMKV's native library cannot load on a plain JVM, so the values are
 * kept in SharedPreferences under the same calls, asked of the running application each time.
 */
public class MmkvUtils {
    private static final String STORE = "mmkv.default";

    private static SharedPreferences store() {
        // Utils must already hold the Application. Android caches the preferences object, so
        // looking it up on every call is cheap.
        return Utils.getApp().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /** Stores a String, Boolean, Integer, Long or Float as itself, anything else as its text. */
    public static void save(String key, Object value) {
        SharedPreferences.Editor editor = store().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value removes the key, so later gets return their default.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // The write reaches disk in the background, but get sees the new value at once.
        editor.apply();
    }

    public static boolean get(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    /**
     * Throws ClassCastException if the key holds a value that is not a String, such as a Boolean
     * stored by save.
     */
    public static String get(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }
}

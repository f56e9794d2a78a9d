package com.jalvivan.libbasecoreui.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's key-value store. MMKV's native library cannot load on a plain JVM, so the values are
 * kept in SharedPreferences under the same calls.
 */
public class MmkvUtils {
    private static final String STORE = "mmkv.default";

    private static SPUtils store() {
        return SPUtils.getInstance(STORE);
    }

    /** Stores a String, Boolean, Integer, Long or Float as itself, anything else as its text. */
    public static void save(String key, Object value) {
        if (value instanceof Boolean) {
            store().put(key, (Boolean) value);
        } else if (value instanceof Integer) {
            store().put(key, (Integer) value);
        } else if (value instanceof Long) {
            store().put(key, (Long) value);
        } else if (value instanceof Float) {
            store().put(key, (Float) value);
        } else {
            store().put(key, value == null ? null : String.valueOf(value));
        }
    }

    public static boolean get(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public static String get(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }
}

package com.jalvivan.module_home.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class YiUtils {

    /**
     * The folder at path under the shared storage root, created when missing.
     */
    public static String getPath(String path) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs returns false when the folder already exists, and that is not treated as an
        // error.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getCurrentTimeStamp() {
        // The pattern gives 17 digits, so stamps sort by time when compared as text.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }
}

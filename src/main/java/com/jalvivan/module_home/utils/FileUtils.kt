package com.jalvivan.module_home.utils

import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import java.io.File

object FileUtils {
    /**
     * The app's folder in the shared Pictures directory, created when missing.
     */
    fun getPicturePath(): File {
        // The folder is named after the app's display name, so a renamed app gets a new folder.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppUtils.getAppName())
        dir.mkdirs()
        return dir
    }
}

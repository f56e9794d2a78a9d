/*
 * Uploads the cached bitmap through the activity's model and passes the resulting URL to onResult;
 * on an error it toasts the exception, hides the loading mask and shows the contrast view.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvivan.libbasecoreui.utils.makeVisible

class AliImgBitmapUpload(
    private val activity: PictureEditActivity,
    private val onResult: (String) -> Unit
) : Runnable {
    override fun run() {
        // The entry under cacheKey must already hold a Bitmap, or the hard cast fails.
        val bitmap = CacheMemoryUtils.getInstance().get(activity.cacheKey) as Bitmap
        activity.mModel.upIMGFileToAliOSS(bitmap) { url, exception ->
            activity.handle.post {
                if (exception != null) {
                    ToastUtils.showLong(exception)
                    activity.hideFunctionLoad {
                        activity.binding.ivContrast.makeVisible()
                    }
                } else {
                    // A null URL with no exception reaches onResult as an empty string.
                    onResult.invoke(url ?: "")
                }
            }
        }
    }
}

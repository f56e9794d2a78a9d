/*
 * Loads the picture at picPath and, once the bitmap arrives, caches it on a background thread and
 * schedules the UI steps: widget logic at 500 ms, hiding the load view at 800 ms and showing the
 * cover at 1000 ms.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeGone

class PicLoadRunnable(private val activity: PictureEditActivity) : Runnable {
    override fun run() {
        activity.loadUrlBitmap(
            activity.picPath,
            onResult = {
                Thread {
                    CacheMemoryUtils.getInstance().put(activity.cacheKey, it)
                }.start()
                activity.binding.root.postDelayed({
                    // All delays count from the same moment, so their order comes from the delay
                    // values, not from the order of the calls.
                    activity.upBitmap(activity.binding.ivCover, it)
                }, 1000L)
                activity.binding.root.postDelayed({
                    activity.binding.flLoad.makeGone()
                }, 800L)
                activity.handle.postDelayed({
                    activity.editBuild.loadWidgetLogic()
                }, 500L)
            }
        )
    }
}

package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeVisible

/**
 * Save callback of the deform confirm: shows the result read back from the memory cache.
 */
class DeformFinishAction(
        val parent: DeformConfirmAction
) : () -> Unit {

    override fun invoke() {
        // The bitmap is read from the cache here rather than passed in, so save is
        // expected to store it there first.
        val bitmap = CacheMemoryUtils.getInstance().get<Bitmap>(parent.build.activity.cacheKey)
        // A missing cache entry yields null, and upBitmap receives that null unchanged.
        parent.build.activity.upBitmap(parent.build.activity.binding.ivCover, bitmap)
        // The cover is made visible only after its bitmap is set.
        parent.build.activity.binding.ivCover.makeVisible()
        // The surface is removed 300 ms after the cover is shown, so the view never
        // flashes empty in between.
        parent.build.activity.handle.postDelayed(DeformHideRunnable(this), 300L)
    }
}

/*
 * Cancel step reached through the loading overlay: redraws the cover from the committed cacheKey
 * bitmap and makes it visible, then hides the overlay and passes FacePlasticityRemoveAndResize to
 * drop the temporary result.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jalvivan.libbasecoreui.utils.makeVisible

internal class FacePlasticityRestoreCover(val outer: FacePlasticityCancel): () -> Unit {
    override fun invoke() {
        outer.build.activity.upBitmap(outer.build.activity.binding.ivCover, CacheMemoryUtils.getInstance().get<Bitmap>(outer.build.activity.cacheKey))
        outer.build.activity.binding.ivCover.makeVisible()
        outer.build.activity.hideFunctionLoad(FacePlasticityRemoveAndResize(this))
    }
}

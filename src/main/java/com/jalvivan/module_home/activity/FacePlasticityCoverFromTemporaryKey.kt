/*
 * Redraws the cover image view with the Bitmap held under cacheTemporaryKey, the result that
 * confirm later copies into cacheKey.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils

internal class FacePlasticityCoverFromTemporaryKey(private val build: PictureEditActivity.EditBuild): () -> Unit {
    override fun invoke() {
        build.activity.upBitmap(build.activity.binding.ivCover, CacheMemoryUtils.getInstance().get<Bitmap>(build.activity.cacheTemporaryKey))
    }
}

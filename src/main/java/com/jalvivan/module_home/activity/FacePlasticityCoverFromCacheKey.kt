/*
 * Redraws the cover image view with the Bitmap stored under the activity's cacheKey in the
 * in-memory cache.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils

internal class FacePlasticityCoverFromCacheKey(private val build: PictureEditActivity.EditBuild): () -> Unit {
    override fun invoke() {
        build.activity.upBitmap(build.activity.binding.ivCover, CacheMemoryUtils.getInstance().get<Bitmap>(build.activity.cacheKey))
    }
}

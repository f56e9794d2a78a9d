/*
 * Puts the bitmap held in CacheMemoryUtils under the activity's cacheKey back onto the cover image
 * view through the activity's upBitmap.
 */
package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils

class FaceBeautyCacheLoad(private val activity: PictureEditActivity,
    private val build: PictureEditActivity.EditBuild):()->Unit{
    override fun invoke() {
        activity.upBitmap(activity.binding.ivCover, CacheMemoryUtils.getInstance().get<Bitmap>(activity.cacheKey))
    }
}

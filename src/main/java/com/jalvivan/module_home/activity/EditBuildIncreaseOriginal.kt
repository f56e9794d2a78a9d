package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils

/** 优化 原始图 */
val EditBuildIncreaseOriginal: PictureEditActivity.() -> Unit = {
    upBitmap(binding.ivCover, CacheMemoryUtils.getInstance().get<Bitmap>(cacheKey))
}

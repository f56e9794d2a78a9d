package com.jalvivan.module_home.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.CacheMemoryUtils

/** 优化 临时图 */
val EditBuildIncreaseTemporary: PictureEditActivity.() -> Unit = {
    upBitmap(binding.ivCover, CacheMemoryUtils.getInstance().get<Bitmap>(cacheTemporaryKey))
}

/*
 * Draws the committed image stored under cacheKey onto the cover view.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.CacheMemoryUtils

class MakeupShowCachedCover(
    private val build: PictureEditActivity.EditBuild
) : () -> Unit {
    override fun invoke() {
        build.activity.upBitmap(
            build.binding.ivCover,
            CacheMemoryUtils.getInstance().get(build.activity.cacheKey)
        )
    }
}

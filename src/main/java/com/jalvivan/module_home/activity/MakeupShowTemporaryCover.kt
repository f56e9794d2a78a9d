/*
 * Draws the pending, uncommitted image stored under cacheTemporaryKey onto the cover view.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.CacheMemoryUtils

class MakeupShowTemporaryCover(
    private val build: PictureEditActivity.EditBuild
) : () -> Unit {
    override fun invoke() {
        build.activity.upBitmap(
            build.binding.ivCover,
            CacheMemoryUtils.getInstance().get(build.activity.cacheTemporaryKey)
        )
    }
}

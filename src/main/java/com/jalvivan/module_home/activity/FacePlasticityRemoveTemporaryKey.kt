/*
 * Last confirm step: deletes the temporary cache entry, which confirm has already copied into
 * cacheKey.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.CacheMemoryUtils

internal class FacePlasticityRemoveTemporaryKey(private val outer: FacePlasticityHideLoadThenRemove) : () -> Unit {
    override fun invoke() {
        CacheMemoryUtils.getInstance().remove(outer.outer.build.activity.cacheTemporaryKey)
    }
}

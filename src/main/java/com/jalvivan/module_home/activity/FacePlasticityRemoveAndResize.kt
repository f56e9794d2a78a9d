/*
 * Last cancel step: deletes the uncommitted bitmap under cacheTemporaryKey, then calls
 * resizeFootAnimHeight on the activity.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.CacheMemoryUtils

internal class FacePlasticityRemoveAndResize(private val outer: FacePlasticityRestoreCover) : () -> Unit {
    override fun invoke() {
        CacheMemoryUtils.getInstance().remove(outer.outer.build.activity.cacheTemporaryKey)
        outer.outer.build.activity.resizeFootAnimHeight()
    }
}

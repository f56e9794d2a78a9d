package com.jalvivan.module_home.utils

/**
 * Items unlocked by the "watch an ad" choice, kept per type until failRes drops them.
 */
object AdCacheUtil {
    /**
     * Held in memory only, so unlocks last until the process ends; a null id counts as an item.
     */
    private val unlocked = mutableMapOf<String, MutableSet<String?>>()

    fun isAction(type: String, id: String?): Boolean = unlocked[type]?.contains(id) == true

    fun actionResOfAd(type: String, id: String?) {
        unlocked.getOrPut(type) { mutableSetOf() }.add(id)
    }

    fun failRes(type: String) {
        unlocked.remove(type)
    }
}

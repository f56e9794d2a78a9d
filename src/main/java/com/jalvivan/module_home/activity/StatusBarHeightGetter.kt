/*
 * Supplies the current status bar height from BarUtils as a function object.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.BarUtils

object StatusBarHeightGetter : () -> Int {
    override fun invoke(): Int {
        return BarUtils.getStatusBarHeight()
    }
}

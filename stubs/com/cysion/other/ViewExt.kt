/*
 * Stand-in for the "other" view extensions of the KtDevBox library (com.cysion.other): a click
 * listener that ignores repeated clicks, and dp to px.
 */
package com.cysion.other

import android.os.SystemClock
import android.view.View

/** Clicks that come within this many milliseconds of the last handled one are ignored. */
private const val CLICK_INTERVAL = 500L

fun View._setOnClickListener(block: (View) -> Unit) {
    var last = -CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL) {
            last = now
            block(it)
        }
    }
}

fun View.dp2px(dp: Int): Float = dp * resources.displayMetrics.density

@JvmName("dp2pxOfView")
fun dp2px(view: View, dp: Int): Float = view.dp2px(dp)

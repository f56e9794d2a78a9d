/*
 * Wraps a no-argument function as a Runnable and calls it each time run executes.
 */
package com.jalvivan.module_home.activity

class FunctionLoadRunnable(private val onShow: () -> Unit) : Runnable {

    override fun run() {
        onShow.invoke()
    }
}

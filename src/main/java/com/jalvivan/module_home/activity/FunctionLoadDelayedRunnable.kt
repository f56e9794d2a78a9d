package com.jalvivan.module_home.activity

class FunctionLoadDelayedRunnable(private val onShow: () -> Unit) : Runnable {

    override fun run() {
        onShow.invoke()
    }
}

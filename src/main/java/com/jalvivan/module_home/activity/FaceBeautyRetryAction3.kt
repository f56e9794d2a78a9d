/*
 * When called, runs the wrapped FaceBeautyFailAction once more, which resets the slider and
 * reloads its index.
 */
package com.jalvivan.module_home.activity

class FaceBeautyRetryAction3(private val action:FaceBeautyFailAction):()->Unit{
    override fun invoke() {
        action.invoke()
    }
}

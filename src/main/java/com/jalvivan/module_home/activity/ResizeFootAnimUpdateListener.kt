/*
 * Applies each animated Int from ResizeFootAnimRunnable's animator as llRoot's bottom padding,
 * with the top padding fixed at barHeight and the side paddings at 0.
 */
package com.jalvivan.module_home.activity

import android.animation.ValueAnimator

class ResizeFootAnimUpdateListener(val owner: ResizeFootAnimRunnable)  : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        var currentValue = animation.animatedValue as Int
        owner.activity.binding.llRoot.setPadding(0
            , owner.activity.barHeight
            , 0
            , currentValue)
    }

}

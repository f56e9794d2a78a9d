/*
 * Sets llRoot's bottom padding to the current measured height of flFoot and keeps the top padding
 * at the activity's barHeight. A zero padding is set directly. Otherwise a differing height is
 * animated over 1000 ms, for example from 120 to 200, with each frame applied by
 * ResizeFootAnimUpdateListener; equal heights change nothing.
 */
package com.jalvivan.module_home.activity

import android.animation.ValueAnimator

class ResizeFootAnimRunnable(val activity: PictureEditActivity) : Runnable {

    override fun run() {
        var oldHeight = activity.binding.llRoot.paddingBottom
        var footHeight = activity.binding.flFoot.measuredHeight
        //开始调整
        if(oldHeight == 0){
            activity.binding.llRoot.setPadding(0, activity.barHeight, 0, footHeight)
        }else{
            //更新
            if(oldHeight != footHeight){
                var animator = ValueAnimator.ofInt(oldHeight, footHeight)
                animator.duration = 1000;
                animator.addUpdateListener(ResizeFootAnimUpdateListener(this))
                animator.start()
            }
        }
    }

}

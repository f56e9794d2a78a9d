/*
 * Gives a RelativeLayout a press animation from BamUI. On ACTION_DOWN it passes the touch point
 * and the superb flag to BamUI.startAnimDown and stores the returned int in pivot. On ACTION_UP or
 * ACTION_CANCEL it passes pivot to BamUI.startAnimUp, then defers to RelativeLayout.
 */
package com.jalvivan.widgets.bamUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class BamRelativeLayout extends RelativeLayout {

    private boolean superb = false;

    private int pivot = 0;

    public BamRelativeLayout(Context context) {
        super(context);
    }

    public BamRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BamRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void openSuperb(){
        superb = true;
    }

    public void closeSuperb(){
        superb = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Compares getAction() directly, so only these three actions touch the animation;
        // ACTION_MOVE and others fall through.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                pivot = BamUI.startAnimDown(this,superb,event.getX(),event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                BamUI.startAnimUp(this,pivot);
                break;
        }
        return super.onTouchEvent(event);
    }
}

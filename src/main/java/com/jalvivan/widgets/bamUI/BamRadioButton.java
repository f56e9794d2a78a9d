/*
 * Gives a radio button a press animation from BamUI. ACTION_DOWN calls BamUI.startAnimDown with
 * the touch point and the superb flag and keeps the returned int. ACTION_UP or ACTION_CANCEL
 * passes it to BamUI.startAnimUp, and AppCompatRadioButton still handles the event.
 */
package com.jalvivan.widgets.bamUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRadioButton;

public class BamRadioButton extends AppCompatRadioButton {

    /**
     * Starts true, so the superb variant is used until closeSuperb is called.
     */
    private boolean superb = true;

    private int pivot = 0;

    public BamRadioButton(Context context) {
        super(context);
    }


    public BamRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BamRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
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

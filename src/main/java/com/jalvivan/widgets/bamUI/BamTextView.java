/*
 * Gives a text view a BamUI press animation whose scaleEnd value and superb flag can be set from
 * XML. All constructors funnel into the three-argument one, which reads scaleEnd and isSuperb from
 * the BamTextView styleable. ACTION_DOWN starts the animation with scaleEnd and the touch point
 * and keeps the returned int. ACTION_UP or ACTION_CANCEL passes that int to BamUI.startAnimUp.
 */
package com.jalvivan.widgets.bamUI;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvivan.widgets.R;

public class BamTextView extends AppCompatTextView {

    private boolean superb = false;

    /**
     * The constructor always overwrites this initializer, and its XML default is the same 0.98f.
     */
    private float scaleEnd = 0.98f;

    private int pivot = 0;

    public BamTextView(Context context) {
        this(context,null);
    }

    public BamTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BamTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取xml中的属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BamTextView);
        //获取属性值，第二个参数为默认值
        scaleEnd = typedArray.getFloat(R.styleable.BamTextView_scaleEnd, 0.98f);
        superb = typedArray.getBoolean(R.styleable.BamTextView_isSuperb, false);
        //回收
        typedArray.recycle();
    }

    public void openSuperb(){
        superb = true;
    }

    public void closeSuperb(){
        superb = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view skips the animation and gets plain AppCompatTextView handling.
        if(isEnabled() == false){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                pivot = BamUI.startAnimDown(this,superb,scaleEnd,event.getX(),event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                BamUI.startAnimUp(this,pivot);
                break;
        }
        return super.onTouchEvent(event);
    }
}

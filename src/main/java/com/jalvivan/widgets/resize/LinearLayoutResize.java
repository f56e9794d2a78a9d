/*
 * Lets a LinearLayout keep the height it had before the visible window shrank by more than a
 * quarter of the root height, with the keyboard case in mind. onMeasure records the root size on
 * its first enabled pass. It saves the incoming specs whenever the shrink stays within that
 * quarter and replays them otherwise. onApplyWindowInsets converts the side and bottom system
 * window insets to padding and leaves only the top inset in what it returns.
 */
package com.jalvivan.widgets.resize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * 自定义的布局用来测量view的大小,主要是当键盘弹出来时处理有的 手机键盘弹出的时候不修改原始布局的问题
 */

@SuppressLint("NewApi")
public class LinearLayoutResize extends LinearLayout {

    /**
     * When false, measuring and insets fall back to LinearLayout behaviour.
     */
    private boolean mEnable = true;
    private int mHeight = 0;
    private int mWidth = 0;
    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

    private Rect mRect = new Rect();

    public LinearLayoutResize(Context context) {
        this(context, null);
    }

    public LinearLayoutResize(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutResize(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEnable(boolean enable){
        this.mEnable = enable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mEnable){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        getWindowVisibleDisplayFrame(mRect);

        // Zero in both means the size is not yet recorded, so a root that reports 0 before layout
        // is read again next time.
        if (mWidth == 0 && mHeight == 0) {
            mWidth = getRootView().getWidth();
            mHeight = getRootView().getHeight();
        }
        int visibleHeight = mRect.bottom - mRect.top;

        if (mHeight - visibleHeight > mHeight / 4) {
            // Keeps the full-size specs from the last keyboard-free pass.
            super.onMeasure(mWidthMeasureSpec, mHeightMeasureSpec);
        } else {
            mWidthMeasureSpec = widthMeasureSpec;
            mHeightMeasureSpec = heightMeasureSpec;

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (mEnable && Build.VERSION.SDK_INT >= 21) {
            // Top padding stays 0 so the top inset is left for children, which get it through the
            // returned insets.
            setPadding(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());

            return insets.replaceSystemWindowInsets(0,
                    insets.getSystemWindowInsetTop(), 0, 0);
        } else {
            return super.onApplyWindowInsets(insets);
        }
    }
}

/*
 * Keeps a ConstraintLayout at its full measured size while the window's visible frame is much
 * shorter than the root view, as when a keyboard covers part of it. onMeasure compares the visible
 * frame with a root height captured once; when the gap is more than a quarter of that height, it
 * replays the specs saved on the last normal pass. onApplyWindowInsets turns the side and bottom
 * system insets into padding and passes on only the top one. setEnable turns both behaviours off.
 */
package com.jalvivan.widgets.resize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 自定义的布局用来测量view的大小,主要是当键盘弹出来时处理有的 手机键盘弹出的时候不修改原始布局的问题
 */

@SuppressLint("NewApi")
public class ConstraintLayoutResize extends ConstraintLayout {

    private boolean mEnable = true;
    private int mHeight = 0;
    private int mWidth = 0;
    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

    private Rect mRect = new Rect();

    public ConstraintLayoutResize(Context context) {
        this(context, null);
    }

    public ConstraintLayoutResize(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayoutResize(Context context, AttributeSet attrs, int defStyle) {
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

        // Read only once. A root that has not been laid out reads 0, so the read is retried on the
        // next pass.
        if (mWidth == 0 && mHeight == 0) {
            mWidth = getRootView().getWidth();
            mHeight = getRootView().getHeight();
        }
        int visibleHeight = mRect.bottom - mRect.top;

        // Example: a root height of 2000 gives a threshold of 500. A visible height of 1300 (gap
        // 700) reuses the saved specs, while 1900 (gap 100) measures normally.
        if (mHeight - visibleHeight > mHeight / 4) {
            // Reuses the last specs seen without a keyboard so the layout keeps its full size.
            super.onMeasure(mWidthMeasureSpec, mHeightMeasureSpec);
        } else {
            // Only this branch saves specs, so the other branch depends on a keyboard-free pass
            // having run first.
            mWidthMeasureSpec = widthMeasureSpec;
            mHeightMeasureSpec = heightMeasureSpec;

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (mEnable && Build.VERSION.SDK_INT >= 21) {
            setPadding(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());

            return insets.replaceSystemWindowInsets(0,
                    insets.getSystemWindowInsetTop(), 0, 0);
        } else {
            return super.onApplyWindowInsets(insets);
        }
    }
}

/*
 * Replaces the parent's height spec with an exact height derived from the width, but only while
 * both ratio parts are positive.
 */
package com.jalvivan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that keeps the width-to-height ratio given by setSizeRatio: the height follows the
 * measured width. Without a ratio it measures as a plain FrameLayout.
 */
public class RatioFrameLayout extends FrameLayout {

    private float widthRatio = 0f;
    private float heightRatio = 0f;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置宽高比
     */
    public void setSizeRatio(float width, float height) {
        widthRatio = width;
        heightRatio = height;
        // requestLayout makes the new ratio apply on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width carries no usable size, so the ratio is skipped; a zero or negative
        // part also turns it off.
        if (widthRatio > 0 && heightRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1080 with setSizeRatio(16, 9) gives round(1080 × 9 / 16) = 608
            // px, made EXACTLY so children measure against that height.
            int height = Math.round(width * heightRatio / widthRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

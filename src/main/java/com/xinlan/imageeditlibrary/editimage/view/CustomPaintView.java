/*
 * Collects finger strokes on an offscreen ARGB bitmap that matches the view's size, and onDraw
 * copies that bitmap onto the screen. onTouchEvent turns each down and move into a line segment
 * from the last point. Before drawing, drawLine sets up the shared Paint from the current colour,
 * widths and eraser flag, so a setter change applies from the next segment on.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 涂鸦层: the user's strokes are drawn on a transparent bitmap the size of the view. In eraser mode
 * a stroke clears the pixels it passes over instead of painting them.
 */
public class CustomPaintView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These stay null until the first non-zero size, and drawLine ignores touches until then.
     */
    private Bitmap mDrawBit;
    private Canvas mPaintCanvas;

    private float mLastX;
    private float mLastY;

    private int mColor = Color.RED;
    /**
     * Widths are in pixels: the pencil width applies while painting, the rubber width while
     * erasing.
     */
    private float mPencilWidth = 20;
    private float mRubberWidth = 40;
    private boolean mEraser = false;

    public CustomPaintView(Context context) {
        this(context, null);
    }

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Round caps and joins blend consecutive segments into one smooth line and let a
        // zero-length segment show as a dot.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setPencilWidth(float width) {
        mPencilWidth = width;
    }

    public void setRubberWidth(float width) {
        mRubberWidth = width;
    }

    /**
     * true: 橡皮擦, false: 画笔
     */
    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so an empty size keeps the current
        // bitmap.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = mDrawBit;
        mDrawBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mPaintCanvas = new Canvas(mDrawBit);
        // Strokes made before a resize are kept at their place.
        if (old != null) {
            // The old strokes are copied unscaled at the origin, so a shrink crops them to the new
            // size.
            mPaintCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawBit != null) {
            canvas.drawBitmap(mDrawBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                // A tap leaves a dot.
                drawLine(x, y, x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                drawLine(mLastX, mLastY, x, y);
                mLastX = x;
                mLastY = y;
                return true;
            // Each move already drew its segment, so lifting the finger has nothing left to
            // finish.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void drawLine(float startX, float startY, float endX, float endY) {
        if (mPaintCanvas == null) {
            return;
        }
        if (mEraser) {
            // CLEAR sets the pixels under the stroke to transparent, so the paint colour does not
            // matter while erasing.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setStrokeWidth(mRubberWidth);
        } else {
            // The shared Paint may still carry CLEAR from an earlier eraser stroke, so it is reset
            // before painting.
            mPaint.setXfermode(null);
            mPaint.setColor(mColor);
            mPaint.setStrokeWidth(mPencilWidth);
        }
        mPaintCanvas.drawLine(startX, startY, endX, endY, mPaint);
        invalidate();
    }
}

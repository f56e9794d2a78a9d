package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图层: image stickers over the picture. The selected sticker shows a frame with a delete button
 * (top left) and a scale handle (bottom right); dragging it moves it. readySave hides the frame.
 */
public class StickerView extends View {

    public interface DeleteStickerListener {
        /**
         * @param tag       tag the sticker was added with
         * @param showCount stickers left
         */
        void onDelete(String tag, int showCount);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_SCALE = 2;

    private static class StickerItem {
        final Bitmap bitmap;
        final String tag;
        final Matrix matrix = new Matrix();

        StickerItem(Bitmap bitmap, String tag) {
            this.bitmap = bitmap;
            this.tag = tag;
        }

        RectF rect() {
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
            return rect;
        }
    }

    private final List<StickerItem> mItems = new ArrayList<>();
    private StickerItem mCurrent;
    private DeleteStickerListener mDeleteListener;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mButtonRadius;

    private int mMode = MODE_NONE;
    private float mLastX;
    private float mLastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mButtonRadius = 12 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(Color.WHITE);
        mButtonPaint.setColor(Color.WHITE);
    }

    public void setDeleteStickerListener(DeleteStickerListener listener) {
        mDeleteListener = listener;
    }

    /**
     * Adds a sticker at the centre, half as large as the view's shorter side, and selects it.
     */
    public void addBitImage(Bitmap bitmap, String tag) {
        StickerItem item = new StickerItem(bitmap, tag);
        float side = Math.min(getWidth(), getHeight()) / 2f;
        float longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = side > 0 ? side / longest : 1f;
        item.matrix.postScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        mItems.add(item);
        mCurrent = item;
        invalidate();
    }

    /**
     * 保存前隐藏选中框
     */
    public void readySave() {
        mCurrent = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : mItems) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        if (mCurrent != null) {
            RectF rect = mCurrent.rect();
            canvas.drawRect(rect, mFramePaint);
            canvas.drawCircle(rect.left, rect.top, mButtonRadius, mButtonPaint);
            canvas.drawCircle(rect.right, rect.bottom, mButtonRadius, mButtonPaint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= mButtonRadius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = MODE_NONE;
                if (mCurrent != null) {
                    RectF rect = mCurrent.rect();
                    if (near(x, y, rect.left, rect.top)) {
                        StickerItem removed = mCurrent;
                        mItems.remove(removed);
                        mCurrent = null;
                        invalidate();
                        if (mDeleteListener != null) {
                            mDeleteListener.onDelete(removed.tag, mItems.size());
                        }
                        return true;
                    }
                    if (near(x, y, rect.right, rect.bottom)) {
                        mMode = MODE_SCALE;
                    }
                }
                if (mMode == MODE_NONE) {
                    mCurrent = null;
                    // The topmost sticker under the finger is picked.
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        if (mItems.get(i).rect().contains(x, y)) {
                            mCurrent = mItems.get(i);
                            mMode = MODE_MOVE;
                            break;
                        }
                    }
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent == null) {
                    return true;
                }
                if (mMode == MODE_MOVE) {
                    mCurrent.matrix.postTranslate(x - mLastX, y - mLastY);
                } else if (mMode == MODE_SCALE) {
                    RectF rect = mCurrent.rect();
                    float last = (float) Math.hypot(mLastX - rect.centerX(), mLastY - rect.centerY());
                    float now = (float) Math.hypot(x - rect.centerX(), y - rect.centerY());
                    float factor = now / last;
                    // Not smaller than the buttons.
                    if (last > 0 && Math.min(rect.width(), rect.height()) * factor >= mButtonRadius * 2) {
                        mCurrent.matrix.postScale(factor, factor, rect.centerX(), rect.centerY());
                    }
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = MODE_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }
}

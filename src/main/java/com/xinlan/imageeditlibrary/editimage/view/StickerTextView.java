/*
 * Keeps text items in a list in the order they were added. onDraw paints them in that order, and
 * touch hit-testing walks the list backwards, so the topmost item wins. mCurrent marks the
 * selected item, which alone gets a frame and can be deleted or scaled. rect recomputes each
 * item's box from its text, scale and centre whenever the item is drawn or touched. ACTION_DOWN
 * picks a mode (delete, scale or move), ACTION_MOVE applies it, and ACTION_UP clears it.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字贴图层: text items over the picture, each with an id, its text and colour. Touching an item
 * selects it (the select listener gets its id, text and colour) and drags it; the selected item
 * shows a frame with a delete button (top left) and a scale handle (bottom right).
 */
public class StickerTextView extends View {

    public interface StickerTextOnSelectListener {
        void onSelect(String preSelectId, String content, int fontColor);
    }

    public interface StickerTextOnDeleteListener {
        /**
         * Called after the item is removed and the selection is cleared.
         */
        void onDelete(String id);
    }

    /**
     * The mode is chosen on ACTION_DOWN, read by ACTION_MOVE, and reset on ACTION_UP or
     * ACTION_CANCEL.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_SCALE = 2;

    private static class TextItem {
        final String id;
        String text;
        int color;
        float centerX;
        float centerY;
        /**
         * Multiplies the base text size, and scaling never lets it drop below 0.2.
         */
        float scale = 1f;

        TextItem(String id, String text, int color) {
            this.id = id;
            this.text = text;
            this.color = color;
        }
    }

    private final List<TextItem> mItems = new ArrayList<>();
    private TextItem mCurrent;
    /**
     * Only ever incremented, so ids run 1, 2, 3 and a deleted item's id is not handed out again.
     */
    private int mLastId = 0;
    private StickerTextOnSelectListener mSelectListener;
    private StickerTextOnDeleteListener mDeleteListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    private final float mButtonRadius;

    private int mMode = MODE_NONE;
    private float mLastX;
    private float mLastY;

    public StickerTextView(Context context) {
        this(context, null);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes scale with screen density. At density 2 the base text is 48 px and the button
        // radius 24 px, so a button answers touches within 36 px.
        mTextSize = 24 * density;
        mButtonRadius = 12 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(Color.WHITE);
        mButtonPaint.setColor(Color.WHITE);
    }

    public void setStickerTextOnSelectListener(StickerTextOnSelectListener listener) {
        mSelectListener = listener;
    }

    public void setStickerTextOnDeleteListener(StickerTextOnDeleteListener listener) {
        mDeleteListener = listener;
    }

    /**
     * Adds a text item at the centre and selects it.
     *
     * @return the new item's id
     */
    public String addText(String text, int color) {
        TextItem item = new TextItem(String.valueOf(++mLastId), text, color);
        // Before layout the width and height are 0, so an item added then sits at the top-left
        // corner.
        item.centerX = getWidth() / 2f;
        item.centerY = getHeight() / 2f;
        mItems.add(item);
        mCurrent = item;
        invalidate();
        return item.id;
    }

    /**
     * Changes the text and colour of the item with this id; an unknown id changes nothing.
     */
    public void updateText(String id, String text, int color) {
        for (TextItem item : mItems) {
            if (item.id.equals(id)) {
                item.text = text;
                item.color = color;
                invalidate();
                return;
            }
        }
    }

    /**
     * Leaves the selected item, so the next text is a new one.
     */
    public void next() {
        mCurrent = null;
        invalidate();
    }

    /**
     * 保存前隐藏选中框
     */
    public void readySave() {
        mCurrent = null;
        invalidate();
    }

    private String[] lines(TextItem item) {
        // The -1 limit keeps trailing empty strings, so "ab\n" yields two lines and the box grows
        // by a blank line.
        return item.text.split("\n", -1);
    }

    private RectF rect(TextItem item) {
        // onDraw relies on the text size set here: it calls rect first, so the paint is sized for
        // that item when its text is drawn.
        mTextPaint.setTextSize(mTextSize * item.scale);
        String[] lines = lines(item);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, mTextPaint.measureText(line));
        }
        // For example, two lines measuring 100 and 60 px with a font spacing of 30 give a 100 by
        // 60 box centred on the item.
        float height = mTextPaint.getFontSpacing() * lines.length;
        return new RectF(item.centerX - width / 2f, item.centerY - height / 2f,
                item.centerX + width / 2f, item.centerY + height / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (TextItem item : mItems) {
            RectF rect = rect(item);
            mTextPaint.setColor(item.color);
            // ascent is negative, so the first baseline lies one ascent below the box top, and
            // every line starts at the box's left edge.
            float baseline = rect.top - mTextPaint.ascent();
            for (String line : lines(item)) {
                canvas.drawText(line, rect.left, baseline, mTextPaint);
                baseline += mTextPaint.getFontSpacing();
            }
            if (item == mCurrent) {
                canvas.drawRect(rect, mFramePaint);
                // The delete button sits at the top-left corner and the scale handle at the
                // bottom-right; onTouchEvent tests the same two corners.
                canvas.drawCircle(rect.left, rect.top, mButtonRadius, mButtonPaint);
                canvas.drawCircle(rect.right, rect.bottom, mButtonRadius, mButtonPaint);
            }
        }
    }

    private boolean near(float x, float y, float px, float py) {
        // A touch counts if it lands within one and a half button radii of the corner.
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
                    RectF rect = rect(mCurrent);
                    // The delete corner is tested before the scale corner, so on a very small box
                    // where both are in reach, delete wins.
                    if (near(x, y, rect.left, rect.top)) {
                        TextItem removed = mCurrent;
                        mItems.remove(removed);
                        mCurrent = null;
                        invalidate();
                        if (mDeleteListener != null) {
                            mDeleteListener.onDelete(removed.id);
                        }
                        return true;
                    }
                    if (near(x, y, rect.right, rect.bottom)) {
                        mMode = MODE_SCALE;
                    }
                }
                if (mMode == MODE_NONE) {
                    // Searching from the end selects the topmost item. A touch on empty space
                    // keeps the old selection but leaves the mode at none, so moves do nothing.
                    for (int i = mItems.size() - 1; i >= 0; i--) {
                        TextItem item = mItems.get(i);
                        if (rect(item).contains(x, y)) {
                            mCurrent = item;
                            mMode = MODE_MOVE;
                            if (mSelectListener != null) {
                                // Called on every touch that lands on an item, including the one
                                // already selected.
                                mSelectListener.onSelect(item.id, item.text, item.color);
                            }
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
                    mCurrent.centerX += x - mLastX;
                    mCurrent.centerY += y - mLastY;
                } else if (mMode == MODE_SCALE) {
                    // The scale follows the ratio of the touch's distances from the centre, so
                    // going from 50 to 75 px multiplies it by 1.5. The last > 0 check avoids
                    // dividing by zero when the previous point was the centre.
                    float last = (float) Math.hypot(mLastX - mCurrent.centerX, mLastY - mCurrent.centerY);
                    float now = (float) Math.hypot(x - mCurrent.centerX, y - mCurrent.centerY);
                    if (last > 0) {
                        mCurrent.scale = Math.max(0.2f, mCurrent.scale * now / last);
                    }
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The selection stays, and only the mode ends.
                mMode = MODE_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }
}

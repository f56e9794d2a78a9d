/*
 * Keeps one crop rectangle in bitmap coordinates and converts it to view coordinates only for
 * drawing and hit tests. setImageBitmap and setCropMode reset it through initFrame, onDraw maps it
 * with toView, and onTouchEvent maps the finger back into bitmap pixels before move or resize
 * changes it. mTouchArea is set on ACTION_DOWN and cleared on up or cancel; it chooses the gesture
 * and also shows SHOW_ON_TOUCH guides and handles. Style setters only redraw, and
 * setTouchPaddingInDp takes effect on the next touch.
 */
package com.jalvivan.module_home.utils.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * 裁剪视图: shows a bitmap fitted in the view with a crop frame over it. The frame keeps the ratio
 * of the crop mode; dragging inside it moves it, dragging a corner resizes it. cropAsSingle gives
 * the part of the bitmap inside the frame.
 */
public class CropImageView extends ImageView {

    /**
     * Each mode carries width:height parts. FIT_IMAGE's 0:0 is never divided, because ratio() uses
     * the bitmap's own size for it.
     */
    public enum CropMode {
        /** the picture's own ratio */
        FIT_IMAGE(0, 0),
        SQUARE(1, 1),
        RATIO_4_3(4, 3),
        RATIO_3_4(3, 4),
        RATIO_9_16(9, 16),
        RATIO_16_9(16, 9);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum ShowMode {
        SHOW_ALWAYS,
        SHOW_ON_TOUCH
    }

    /**
     * Which part of the frame the current gesture holds, or TOUCH_NONE when no gesture holds it.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;

    private Bitmap mBitmap;
    /** crop frame in bitmap pixels */
    private final RectF mFrame = new RectF();
    private CropMode mCropMode = CropMode.FIT_IMAGE;

    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int mHandleColor = Color.WHITE;
    private int mGuideColor = 0xAAFFFFFF;
    private int mFrameColor = Color.WHITE;
    private int mOverlayColor = 0xAA000000;
    private float mHandleSize;
    /**
     * Extra reach in view pixels that is added to mHandleSize when corners are hit-tested. With no
     * padding, the hit radius is the full handle size, twice the drawn radius.
     */
    private float mTouchPadding = 0;
    /**
     * Minimum length of the frame's shorter side in view pixels; resize converts it to bitmap
     * pixels with the current scale.
     */
    private float mMinFrameSize;
    private ShowMode mHandleShowMode = ShowMode.SHOW_ALWAYS;
    private ShowMode mGuideShowMode = ShowMode.SHOW_ALWAYS;
    private boolean mHandleShadowEnabled = true;

    private int mTouchArea = TOUCH_NONE;
    /**
     * Previous touch point in bitmap pixels; each move delta is measured from it.
     */
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mHandleSize = 14 * mDensity;
        mMinFrameSize = 50 * mDensity;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The old frame belonged to the previous bitmap, so it is rebuilt. super is not called,
        // and onDraw draws mBitmap itself.
        mBitmap = bm;
        initFrame();
    }

    public CropMode getCropMode() {
        return mCropMode;
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        initFrame();
    }

    public void setHandleColor(int color) {
        mHandleColor = color;
        invalidate();
    }

    public void setGuideColor(int color) {
        mGuideColor = color;
        invalidate();
    }

    public void setFrameColor(int color) {
        mFrameColor = color;
        invalidate();
    }

    public void setOverlayColor(int color) {
        mOverlayColor = color;
        invalidate();
    }

    public void setHandleSizeInDp(int dp) {
        mHandleSize = dp * mDensity;
        invalidate();
    }

    public void setTouchPaddingInDp(int dp) {
        mTouchPadding = dp * mDensity;
    }

    public ShowMode getHandleShowMode() {
        return mHandleShowMode;
    }

    public void setHandleShowMode(ShowMode mode) {
        mHandleShowMode = mode;
        invalidate();
    }

    public ShowMode getGuideShowMode() {
        return mGuideShowMode;
    }

    public void setGuideShowMode(ShowMode mode) {
        mGuideShowMode = mode;
        invalidate();
    }

    public boolean getHandleShadowEnabled() {
        return mHandleShadowEnabled;
    }

    public void setHandleShadowEnabled(boolean enabled) {
        mHandleShadowEnabled = enabled;
        invalidate();
    }

    /**
     * The part of the bitmap inside the frame, cut when subscribed.
     */
    public Single<Bitmap> cropAsSingle() {
        // fromCallable delays the cut until subscription, so it uses the frame as it is at that
        // moment and runs on the thread the subscription happens on.
        return Single.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // Rounding can push an edge past the bitmap, so the origin is clamped at 0 and the
                // size at what remains. For example, a frame from 10.5 to 1000 on a 1000 px wide
                // bitmap gives left 11 and width min(989, 990) = 989.
                int left = Math.max(0, Math.round(mFrame.left));
                int top = Math.max(0, Math.round(mFrame.top));
                int width = Math.min(mBitmap.getWidth() - left, Math.round(mFrame.width()));
                int height = Math.min(mBitmap.getHeight() - top, Math.round(mFrame.height()));
                return Bitmap.createBitmap(mBitmap, left, top, width, height);
            }
        });
    }

    /**
     * Width over height that the frame must keep. It needs a bitmap, since FIT_IMAGE reads the
     * bitmap's size.
     */
    private float ratio() {
        if (mCropMode == CropMode.FIT_IMAGE) {
            return (float) mBitmap.getWidth() / mBitmap.getHeight();
        }
        return (float) mCropMode.ratioX / mCropMode.ratioY;
    }

    /**
     * The largest frame of the mode's ratio, centred on the bitmap.
     */
    private void initFrame() {
        // Without a bitmap, the frame stays as it was and only a redraw is requested.
        if (mBitmap != null) {
            float bw = mBitmap.getWidth();
            float bh = mBitmap.getHeight();
            float ratio = ratio();
            // Tries the full bitmap width first and falls back to the full height when that frame
            // would be too tall. For example, a 4000 by 3000 bitmap in SQUARE gives h = 4000 >
            // 3000, so w = h = 3000 and the frame runs from 500,0 to 3500,3000.
            float w = bw;
            float h = bw / ratio;
            if (h > bh) {
                h = bh;
                w = bh * ratio;
            }
            mFrame.set((bw - w) / 2f, (bh - h) / 2f, (bw + w) / 2f, (bh + h) / 2f);
        }
        invalidate();
    }

    /** bitmap pixels to view pixels */
    private float scale() {
        // The bitmap is fitted whole inside the padded area, so the smaller axis scale wins. For
        // example, a 1080 by 1200 area and a 4000 by 3000 bitmap give min(0.27, 0.4) = 0.27.
        float aw = getWidth() - getPaddingLeft() - getPaddingRight();
        float ah = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(aw / mBitmap.getWidth(), ah / mBitmap.getHeight());
    }

    private RectF toView(RectF rect) {
        float scale = scale();
        // These offsets centre the scaled bitmap in the space the padded area leaves over.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - mBitmap.getWidth() * scale) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mBitmap.getHeight() * scale) / 2f;
        return new RectF(left + rect.left * scale, top + rect.top * scale,
                left + rect.right * scale, top + rect.bottom * scale);
    }

    private boolean shown(ShowMode mode) {
        // SHOW_ON_TOUCH parts appear only while a gesture holds the frame. A down outside the
        // frame leaves TOUCH_NONE, so they stay hidden.
        return mode == ShowMode.SHOW_ALWAYS || mTouchArea != TOUCH_NONE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout, or when padding exceeds the size, the scale is 0 or negative and nothing
        // is mapped or drawn.
        if (mBitmap == null || scale() <= 0) {
            return;
        }
        RectF image = toView(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()));
        RectF frame = toView(mFrame);
        canvas.drawBitmap(mBitmap, null, image, mBitmapPaint);

        // clipOutRect keeps the dim overlay off the frame, so the cropped area shows undimmed.
        // restore drops the clip before the lines are drawn.
        canvas.save();
        canvas.clipOutRect(frame);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mOverlayColor);
        canvas.drawRect(image, mPaint);
        canvas.restore();

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        if (shown(mGuideShowMode)) {
            mPaint.setColor(mGuideColor);
            // i = 1 and 2 draw the two vertical and two horizontal lines at the thirds.
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3f;
                float y = frame.top + frame.height() * i / 3f;
                canvas.drawLine(x, frame.top, x, frame.bottom, mPaint);
                canvas.drawLine(frame.left, y, frame.right, y, mPaint);
            }
        }
        mPaint.setColor(mFrameColor);
        canvas.drawRect(frame, mPaint);

        if (shown(mHandleShowMode)) {
            mPaint.setStyle(Paint.Style.FILL);
            float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                    {frame.left, frame.bottom}, {frame.right, frame.bottom}};
            for (float[] c : corners) {
                if (mHandleShadowEnabled) {
                    mPaint.setColor(0x66000000);
                    // The shadow is a circle one dp larger and one dp lower, drawn first so the
                    // handle covers all of it but its lower rim.
                    canvas.drawCircle(c[0], c[1] + mDensity, mHandleSize / 2f + mDensity, mPaint);
                }
                mPaint.setColor(mHandleColor);
                canvas.drawCircle(c[0], c[1], mHandleSize / 2f, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || scale() <= 0) {
            return false;
        }
        float scale = scale();
        // image.left and image.top are where bitmap pixel 0,0 sits in the view, so subtracting
        // them and dividing by scale inverts toView.
        RectF image = toView(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()));
        // In bitmap pixels.
        float x = (event.getX() - image.left) / scale;
        float y = (event.getY() - image.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The reach is converted into bitmap pixels, so corner hits keep the same
                // on-screen size at any scale.
                mTouchArea = hitArea(x, y, (mHandleSize + mTouchPadding) / scale);
                mLastX = x;
                mLastY = y;
                invalidate();
                // Returning false for a touch outside the frame declines the gesture, so its later
                // MOVE and UP events are not delivered here.
                return mTouchArea != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                // move works from deltas against the last point, while resize takes the absolute
                // finger position because the dragged corner goes to the finger.
                if (mTouchArea == TOUCH_MOVE) {
                    move(x - mLastX, y - mLastY);
                } else if (mTouchArea != TOUCH_NONE) {
                    resize(x, y, mMinFrameSize / scale);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchArea = TOUCH_NONE;
                invalidate();
                return true;
        }
        // Any other action, such as a second finger going down, falls through to ImageView's
        // handling.
        return super.onTouchEvent(event);
    }

    private int hitArea(float x, float y, float reach) {
        // Corners are tested before the inside, in this order, so on a frame small enough for two
        // corners to be in reach, the earlier corner wins.
        if (Math.hypot(x - mFrame.left, y - mFrame.top) <= reach) return TOUCH_LEFT_TOP;
        if (Math.hypot(x - mFrame.right, y - mFrame.top) <= reach) return TOUCH_RIGHT_TOP;
        if (Math.hypot(x - mFrame.left, y - mFrame.bottom) <= reach) return TOUCH_LEFT_BOTTOM;
        if (Math.hypot(x - mFrame.right, y - mFrame.bottom) <= reach) return TOUCH_RIGHT_BOTTOM;
        if (mFrame.contains(x, y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    private void move(float dx, float dy) {
        // Clamps the shift so the frame stays on the bitmap. For example, left 100 with dx -150
        // gives max(-100, -150) = -100, which stops the frame at the edge.
        dx = Math.max(-mFrame.left, Math.min(mBitmap.getWidth() - mFrame.right, dx));
        dy = Math.max(-mFrame.top, Math.min(mBitmap.getHeight() - mFrame.bottom, dy));
        mFrame.offset(dx, dy);
    }

    /**
     * The dragged corner follows the finger, the opposite corner stays, the ratio is kept and the
     * frame stays on the bitmap, its shorter side at least minSize.
     */
    private void resize(float x, float y, float minSize) {
        // The touched corner decides which sides move; the opposite corner is the fixed anchor.
        boolean left = mTouchArea == TOUCH_LEFT_TOP || mTouchArea == TOUCH_LEFT_BOTTOM;
        boolean top = mTouchArea == TOUCH_LEFT_TOP || mTouchArea == TOUCH_RIGHT_TOP;
        float anchorX = left ? mFrame.right : mFrame.left;
        float anchorY = top ? mFrame.bottom : mFrame.top;
        float ratio = ratio();
        // Largest width that fits between the anchor and the bitmap edges on the dragged side,
        // with the height limit turned into a width. For example, anchor 1000,500 on a 4000 by
        // 3000 bitmap at ratio 4/3, dragging right-bottom, gives min(3000, 2500 × 4/3 ≈ 3333) =
        // 3000.
        float maxW = Math.min(left ? anchorX : mBitmap.getWidth() - anchorX,
                (top ? anchorY : mBitmap.getHeight() - anchorY) * ratio);
        // When the ratio is at least 1 the height is the shorter side, so the minimum width is
        // minSize times ratio; otherwise the width itself is the shorter side.
        float minW = ratio >= 1 ? minSize * ratio : minSize;
        // The larger of the finger's two distances from the anchor, as a width, sets the size.
        // Because of abs, dragging past the anchor mirrors the distance instead of flipping the
        // frame.
        float w = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY) * ratio);
        // maxW is applied last, so when the room on the bitmap is less than minW, the frame still
        // fits.
        w = Math.min(maxW, Math.max(minW, w));
        float h = w / ratio;
        mFrame.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }
}

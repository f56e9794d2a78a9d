package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图层: image stickers drawn over the picture, each centred as it is added.
 */
public class StickerView extends View {

    public interface DeleteStickerListener {
        /**
         * @param tag       tag the sticker was added with
         * @param showCount stickers left
         */
        void onDelete(String tag, int showCount);
    }

    /**
     * These are parallel lists. The matrix at index i places the bitmap at index i, so both lists
     * must stay the same length.
     */
    private final List<Bitmap> mBitmaps = new ArrayList<>();
    private final List<Matrix> mMatrices = new ArrayList<>();
    private DeleteStickerListener mDeleteListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDeleteStickerListener(DeleteStickerListener listener) {
        mDeleteListener = listener;
    }

    /**
     * Adds a sticker at the centre, half as large as the view's shorter side.
     */
    public void addBitImage(Bitmap bitmap, String tag) {
        // Before layout the view size is 0. The sticker then keeps its own size, with its centre
        // at the top-left corner.
        float side = Math.min(getWidth(), getHeight()) / 2f;
        float longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // For example, a 400×200 bitmap in a 600×1000 view scales by 300/400 = 0.75 and its
        // top-left lands at (150, 425).
        float scale = side > 0 ? side / longest : 1f;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        mBitmaps.add(bitmap);
        mMatrices.add(matrix);
        invalidate();
    }

    /**
     * 保存前隐藏选中框: only the stickers are drawn, so there is no frame to hide.
     */
    public void readySave() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mBitmaps.size(); i++) {
            canvas.drawBitmap(mBitmaps.get(i), mMatrices.get(i), null);
        }
    }
}

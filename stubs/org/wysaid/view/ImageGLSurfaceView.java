/*
 * Stand-in for gpuimage-plus's ImageGLSurfaceView (org.wysaid), a GPU filter renderer that no
 * registry here serves and that needs OpenGL ES and its native library. This view shows the given
 * bitmap fitted in it, fires the surface-created callback once it is attached, keeps the filter
 * configuration ("@adjust brightness 0 @adjust contrast 1 ...") and the intensities, and renders
 * the "@adjust brightness|contrast|saturation" steps with a ColorMatrix (shown live and in
 * getResultBitmap). Every other step passes the picture through unchanged. GL-thread calls run on
 * the calling thread.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGEImageHandler;

import java.util.ArrayList;
import java.util.List;

public class ImageGLSurfaceView extends ImageView {

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    /** Where the picture is drawn in the view. */
    public static class Viewport {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    /** One "@kind name value" step of the configuration. */
    private static class FilterStep {
        final String kind;
        final String name;
        float value;

        FilterStep(String step) {
            String[] parts = step.trim().split("\\s+");
            kind = parts[0];
            name = parts.length > 1 ? parts[1] : "";
            float v = 0f;
            try {
                v = parts.length > 2 ? Float.parseFloat(parts[2]) : 0f;
            } catch (NumberFormatException ignored) {
                // e.g. "@adjust lut edgy_amber.png": not a number
            }
            value = v;
        }
    }

    private final CGEImageHandler mImageHandler = new CGEImageHandler();
    private final List<FilterStep> mSteps = new ArrayList<>();
    private OnSurfaceCreatedCallback mSurfaceCreatedCallback;
    private Bitmap mSource;
    private float mIntensity = 1f;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        mSurfaceCreatedCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        surfaceCreated();
    }

    private void surfaceCreated() {
        // Posted, as a real surface is created after the view is attached.
        post(new Runnable() {
            @Override
            public void run() {
                if (mSurfaceCreatedCallback != null) {
                    mSurfaceCreatedCallback.surfaceCreated();
                }
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mSource = bitmap;
        super.setImageBitmap(bitmap);
        render();
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setFilterWithConfig(String config) {
        mSteps.clear();
        if (config != null) {
            for (String step : config.split("@")) {
                if (!step.trim().isEmpty()) {
                    mSteps.add(new FilterStep(step));
                }
            }
        }
        render();
    }

    /** Strength of the whole filter, 0 (original) .. 1. */
    public void setFilterIntensity(float intensity) {
        mIntensity = intensity;
        render();
    }

    /** Sets the value of the index-th step of the configuration. */
    public void setFilterIntensityForIndex(float intensity, int index, boolean shouldProcess) {
        if (index >= 0 && index < mSteps.size()) {
            mSteps.get(index).value = intensity;
        }
        if (shouldProcess) {
            render();
        }
    }

    private ColorMatrix colorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        for (FilterStep step : mSteps) {
            if (!step.kind.equals("adjust")) {
                continue;
            }
            float v = step.value;
            ColorMatrix m = new ColorMatrix();
            switch (step.name) {
                case "brightness":
                    float b = v * 255f;
                    m.set(new float[]{1, 0, 0, 0, b, 0, 1, 0, 0, b, 0, 0, 1, 0, b, 0, 0, 0, 1, 0});
                    break;
                case "contrast":
                    float t = 128f * (1f - v);
                    m.set(new float[]{v, 0, 0, 0, t, 0, v, 0, 0, t, 0, 0, v, 0, t, 0, 0, 0, 1, 0});
                    break;
                case "saturation":
                    m.setSaturation(v);
                    break;
                default:
                    continue;
            }
            matrix.postConcat(m);
        }
        if (mIntensity != 1f) {
            float[] array = matrix.getArray();
            float[] identity = new ColorMatrix().getArray();
            for (int i = 0; i < array.length; i++) {
                array[i] = identity[i] + (array[i] - identity[i]) * mIntensity;
            }
        }
        return matrix;
    }

    private void render() {
        setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
    }

    /** Hands the filtered picture to the callback (null when there is no picture). */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        // The callback runs before this returns, on the calling thread. In gpuimage-plus it runs
        // later, on the GL thread.
        if (mSource == null) {
            callback.get(null);
            return;
        }
        Bitmap result = Bitmap.createBitmap(mSource.getWidth(), mSource.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
        new Canvas(result).drawBitmap(mSource, 0, 0, paint);
        callback.get(result);
    }

    public Viewport getRenderViewport() {
        Viewport viewport = new Viewport();
        viewport.width = getWidth();
        viewport.height = getHeight();
        if (mSource != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min((float) getWidth() / mSource.getWidth(), (float) getHeight() / mSource.getHeight());
            viewport.width = Math.round(mSource.getWidth() * scale);
            viewport.height = Math.round(mSource.getHeight() * scale);
            viewport.x = (getWidth() - viewport.width) / 2;
            viewport.y = (getHeight() - viewport.height) / 2;
        }
        return viewport;
    }

    public CGEImageHandler getImageHandler() {
        return mImageHandler;
    }

    public void queueEvent(Runnable runnable) {
        runnable.run();
    }

    public void flush(boolean applyFilter, Runnable runnable) {
        runnable.run();
        render();
    }

    public void lazyFlush(boolean applyFilter, Runnable runnable) {
        flush(applyFilter, runnable);
    }

    /** Frees the picture; the view shows nothing until it gets one again. */
    public void release() {
        mSource = null;
        super.setImageBitmap(null);
    }

    /**
     * Does nothing here. The library's view is a GLSurfaceView, which pauses its render thread.
     */
    public void onPause() {
    }

    /** The surface is made again, and the callback fires again. */
    public void onResume() {
        if (isAttachedToWindow()) {
            surfaceCreated();
        }
    }
}

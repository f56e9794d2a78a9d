package com.jalvivan.widgets.bamUI;

import android.view.View;

/**
 * Press animation shared by the Bam views: on down the view shrinks to the end scale; with superb
 * it also tilts towards the side that was pressed. The returned pivot tells startAnimUp which tilt
 * to undo.
 */
public class BamUI {

    public static final int PIVOT_CENTER = 0;
    public static final int PIVOT_LEFT = 1;
    public static final int PIVOT_RIGHT = 2;
    public static final int PIVOT_TOP = 3;
    public static final int PIVOT_BOTTOM = 4;

    private static final float SCALE_END = 0.95f;
    private static final float TILT = 8f;
    private static final long DURATION = 100;

    public static int startAnimDown(View view, boolean superb, float x, float y) {
        return startAnimDown(view, superb, SCALE_END, x, y);
    }

    public static int startAnimDown(View view, boolean superb, float scaleEnd, float x, float y) {
        int pivot = superb ? pivotOf(view, x, y) : PIVOT_CENTER;
        float rotationX = pivot == PIVOT_TOP ? TILT : pivot == PIVOT_BOTTOM ? -TILT : 0f;
        float rotationY = pivot == PIVOT_LEFT ? -TILT : pivot == PIVOT_RIGHT ? TILT : 0f;
        // Cancelling stops a running up or down animation, so the new one starts from where the
        // view is now.
        view.animate().cancel();
        view.animate().scaleX(scaleEnd).scaleY(scaleEnd).rotationX(rotationX).rotationY(rotationY)
                .setDuration(DURATION).start();
        return pivot;
    }

    /**
     * Always restores scale 1 and zero tilt on both axes, whichever pivot the down used.
     */
    public static void startAnimUp(View view, int pivot) {
        view.animate().cancel();
        view.animate().scaleX(1f).scaleY(1f).rotationX(0f).rotationY(0f).setDuration(DURATION).start();
    }

    /** The side nearest to the touch, or the centre when it is in the middle third. */
    private static int pivotOf(View view, float x, float y) {
        float w = view.getWidth();
        float h = view.getHeight();
        if (x > w / 3 && x < w * 2 / 3 && y > h / 3 && y < h * 2 / 3) {
            return PIVOT_CENTER;
        }
        // This is the distance to the nearer edge as a share of the size; dividing by at least 1
        // avoids dividing by zero on a 0-size view. Example: a 300x100 view touched at (30, 50)
        // gives dx 0.1 and dy 0.5, so PIVOT_LEFT.
        float dx = Math.min(x, w - x) / Math.max(w, 1f);
        float dy = Math.min(y, h - y) / Math.max(h, 1f);
        // A tie goes to top or bottom.
        if (dx < dy) {
            return x < w / 2 ? PIVOT_LEFT : PIVOT_RIGHT;
        }
        return y < h / 2 ? PIVOT_TOP : PIVOT_BOTTOM;
    }
}

/*
 * Stand-in for the PhotoView library of com.itheima.library: an ImageView that zooms and pans by
 * touch once enable() is called, until disenable(). The gestures come from the served PhotoView
 * (uk.co.senab.photoview).
 */
package com.itheima.library;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZoomable(false);
    }

    public void enable() {
        setZoomable(true);
    }

    public void disenable() {
        setZoomable(false);
    }
}

package com.jalvivan.libbasecoreui.utils;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Shows a Glide drawable in an ImageView.
 */
public class ImageViewTarget extends DrawableImageViewTarget {
    /**
     * Adds nothing to Glide's DrawableImageViewTarget.
     */
    public ImageViewTarget(ImageView view) {
        super(view);
    }
}

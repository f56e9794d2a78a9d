package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Main image of the library's edit screen (edit_ui); nothing in the app drives it.
 */
public class ImageViewTouch extends ImageView {

    /**
     * Plain ImageView constructors; the one with attributes serves XML inflation.
     */
    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rotate panel of the library's edit screen (edit_ui); nothing in the app drives it.
 */
public class RotateImageView extends View {

    /**
     * Plain View constructors; the XML layout uses the one with attributes.
     */
    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

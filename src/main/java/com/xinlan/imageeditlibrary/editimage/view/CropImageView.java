package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Crop panel of the library's edit screen (edit_ui); nothing in the app drives it.
 */
public class CropImageView extends View {

    /**
     * Plain View constructors; the two-argument one lets a layout inflate it from XML.
     */
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

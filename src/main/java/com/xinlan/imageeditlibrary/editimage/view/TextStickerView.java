package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text sticker panel of the library's edit screen (edit_ui); nothing in the app drives it.
 */
public class TextStickerView extends View {

    /**
     * Plain View constructors; the two-argument one is the one used for XML inflation.
     */
    public TextStickerView(Context context) {
        super(context);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

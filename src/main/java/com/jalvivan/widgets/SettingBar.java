package com.jalvivan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One clickable row of a settings list; the row's label and arrow are its children in the layout.
 */
public class SettingBar extends FrameLayout {

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds nothing to FrameLayout. The constructor chain lets it be inflated from XML with or
     * without a style.
     */
    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

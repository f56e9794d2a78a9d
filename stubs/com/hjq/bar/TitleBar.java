/*
 * Stand-in for the TitleBar library (com.hjq.bar.TitleBar): a bar with a back part on the left, a
 * centred title and a right part, which reports their clicks to an OnTitleBarListener. Layouts set
 * the texts with app:title, app:rightTitle and app:rightIcon.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        int padding = (int) (16 * dp);
        setMinimumHeight((int) (48 * dp));
        mLeftView = addPart(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mTitleView = addPart(Gravity.CENTER, 0);
        mRightView = addPart(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        // The left part is a text arrow here, where the TitleBar library draws a back-arrow icon
        // by default.
        mLeftView.setText("〈");
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        // Only title, rightTitle and rightIcon are read; the stub ignores the TitleBar library's
        // other attributes, such as leftTitle, leftIcon and the colours.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(array.getText(R.styleable.TitleBar_title));
        mRightView.setText(array.getText(R.styleable.TitleBar_rightTitle));
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                array.getDrawable(R.styleable.TitleBar_rightIcon), null);
        array.recycle();

        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(v);
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(v);
        });
    }

    private TextView addPart(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }
}

/*
 * Stand-in for the TitleBar library's listener (com.hjq.bar.OnTitleBarListener): the clicks on the
 * left, title and right parts of a TitleBar.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}

/*
 * Binds the view_edit_filter layout, whose root must be a LinearLayout, to typed funList and
 * titleBar references: inflate builds the view tree and passes its root to bind, which looks each
 * child up by id.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.EditTitleBarView;
import com.jalvivan.pictureEdit.ImgTabListView;
import com.jalvivan.pictureEdit.R;

public final class ViewEditFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImgTabListView funList;

  @NonNull
  public final EditTitleBarView titleBar;

  private ViewEditFilterBinding(@NonNull LinearLayout rootView, @NonNull ImgTabListView funList,
      @NonNull EditTitleBarView titleBar) {
    this.rootView = rootView;
    this.funList = funList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so the returned view is the layout root rather
    // than the parent; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_edit_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditFilterBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so on failure the message names the first absent child in lookup
    // order, funList before titleBar.
    missingId: {
      id = R.id.funList;
      ImgTabListView funList = rootView.findViewById(id);
      if (funList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      EditTitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewEditFilterBinding((LinearLayout) rootView, funList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

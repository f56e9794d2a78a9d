/*
 * Gives typed access to the input view and title bar of the view_edit_text layout. Both inflate
 * overloads lead into bind, which looks up each child. Only when all are present does bind build
 * the binding around the root cast to LinearLayout.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.EditOfInputView;
import com.jalvivan.pictureEdit.EditTitleBarView;
import com.jalvivan.pictureEdit.R;

public final class ViewEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditOfInputView input;

  @NonNull
  public final EditTitleBarView titleBar;

  private ViewEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditOfInputView input,
      @NonNull EditTitleBarView titleBar) {
    this.rootView = rootView;
    this.input = input;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have no parent to resolve against. The
    // caller must supply layout params when adding getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      EditOfInputView input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.titleBar;
      EditTitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A different root type throws
      // ClassCastException here instead of the missing-view error.
      return new ViewEditTextBinding((LinearLayout) rootView, input, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

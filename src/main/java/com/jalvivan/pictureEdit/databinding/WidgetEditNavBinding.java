/*
 * Gives typed handles to the eight required views of the widget_edit_nav layout. They split into a
 * left and a right set, each with one FrameLayout, two ImageViews and one TextView. Creation
 * always goes through bind, either directly on an existing tree or after inflate builds one from
 * the layout resource. bind finds the views in the order they are declared and throws for the
 * first one it cannot find, so a binding object exists only when the whole set is present.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.R;

/**
 * Holds the root and all eight child references as final fields, fixed at construction, so they
 * stay tied to the view tree passed to bind.
 */
public final class WidgetEditNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView icLeft;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final ImageView ivLeftLine;

  @NonNull
  public final ImageView ivRightLine;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private WidgetEditNavBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull ImageView icLeft, @NonNull ImageView icRight,
      @NonNull ImageView ivLeftLine, @NonNull ImageView ivRightLine, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.icLeft = icLeft;
    this.icRight = icRight;
    this.ivLeftLine = ivLeftLine;
    this.ivRightLine = ivRightLine;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view to place on screen.
    // Every child field was found in its subtree.
    return rootView;
  }

  @NonNull
  public static WidgetEditNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEditNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_edit_nav, parent, false);
    // The root is added after inflation and before binding, so a missing child throws only after
    // the root is already attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEditNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.ic_left;
      ImageView icLeft = rootView.findViewById(id);
      if (icLeft == null) {
        break missingId;
      }

      id = R.id.ic_right;
      ImageView icRight = rootView.findViewById(id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.iv_left_line;
      ImageView ivLeftLine = rootView.findViewById(id);
      if (ivLeftLine == null) {
        break missingId;
      }

      id = R.id.iv_right_line;
      ImageView ivRightLine = rootView.findViewById(id);
      if (ivRightLine == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new WidgetEditNavBinding((LinearLayout) rootView, flLeft, flRight, icLeft, icRight,
          ivLeftLine, ivRightLine, tvLeft, tvRight);
    }
    // getResourceName reports the name as package:type/entry, so a missing tv_right yields a
    // message ending in id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the widget_color_list_item layout: a FrameLayout root with two required ImageViews found
 * by the IDs ivColor and iv_select. Callers create it through inflate or bind, and bind builds the
 * object only if both views exist.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.R;

public final class WidgetColorListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivSelect;

  private WidgetColorListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColor,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetColorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetColorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params built from that
    // parent but leaves it unattached. This suits containers that add their children themselves.
    View root = inflater.inflate(R.layout.widget_color_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetColorListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivColor;
      ImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      // The field ivSelect comes from the ID iv_select. ivColor is checked first, so if both are
      // absent the error names ivColor.
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      return new WidgetColorListItemBinding((FrameLayout) rootView, ivColor, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

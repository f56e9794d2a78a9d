/*
 * Binds the widget_graffiti layout: under a LinearLayout root it finds a ColorListView, two
 * ImageViews, a SliderView and a TextView by id. inflate builds the tree and hands the root to
 * bind. bind checks the five ids in declaration order and stops at the first one missing, so a
 * holder exists only when every view was found. Callers then reach the views through the public
 * final fields and the root through getRoot.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.ColorListView;
import com.jalvivan.pictureEdit.R;
import com.jalvivan.pictureEdit.SliderView;

public final class WidgetGraffitiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorListView colorEdit;

  @NonNull
  public final ImageView ivPencil;

  @NonNull
  public final ImageView ivRubber;

  @NonNull
  public final SliderView slide;

  @NonNull
  public final TextView tvType;

  private WidgetGraffitiBinding(@NonNull LinearLayout rootView, @NonNull ColorListView colorEdit,
      @NonNull ImageView ivPencil, @NonNull ImageView ivRubber, @NonNull SliderView slide,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.colorEdit = colorEdit;
    this.ivPencil = ivPencil;
    this.ivRubber = ivRubber;
    this.slide = slide;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent LayoutParams, which the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment happens by hand below, so bind always
    // receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.widget_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGraffitiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.colorEdit;
      ColorListView colorEdit = rootView.findViewById(id);
      if (colorEdit == null) {
        break missingId;
      }

      id = R.id.iv_pencil;
      ImageView ivPencil = rootView.findViewById(id);
      if (ivPencil == null) {
        break missingId;
      }

      id = R.id.iv_rubber;
      ImageView ivRubber = rootView.findViewById(id);
      if (ivRubber == null) {
        break missingId;
      }

      id = R.id.slide;
      SliderView slide = rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException.
      return new WidgetGraffitiBinding((LinearLayout) rootView, colorEdit, ivPencil, ivRubber,
          slide, tvType);
    }
    // For example, a layout lacking both iv_rubber and tv_type fails with the resource name of
    // iv_rubber, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

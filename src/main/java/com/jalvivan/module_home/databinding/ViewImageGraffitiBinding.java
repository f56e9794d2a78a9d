/*
 * Gives typed access to the view_image_graffiti layout: a FrameLayout root holding a
 * CustomPaintView and an ImageView cover. bind resolves the two children in a fixed order,
 * customView then iv_cover, and builds the binding only when both exist. The inflate overloads
 * just create the hierarchy and call bind.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.module_home.R;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;

public final class ViewImageGraffitiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomPaintView customView;

  @NonNull
  public final ImageView ivCover;

  private ViewImageGraffitiBinding(@NonNull FrameLayout rootView,
      @NonNull CustomPaintView customView, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.customView = customView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no parent-specific
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageGraffitiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customView;
      CustomPaintView customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If customView is found but iv_cover is not, the
      // exception names iv_cover.
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      return new ViewImageGraffitiBinding((FrameLayout) rootView, customView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

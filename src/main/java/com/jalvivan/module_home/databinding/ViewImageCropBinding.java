/*
 * Binds the view_image_crop layout. bind locates the CropImageView under the FrameLayout root and
 * hands both views to the private constructor, so callers get non-null typed references without
 * repeated lookups. Either inflate overload creates the views and then reuses bind.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.utils.simplecropview.CropImageView;

public final class ViewImageCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CropImageView cropView;

  private ViewImageCropBinding(@NonNull FrameLayout rootView, @NonNull CropImageView cropView) {
    this.rootView = rootView;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_crop, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The view is added after inflation so that
      // inflate can still return this binding's root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageCropBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cropView;
      CropImageView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      return new ViewImageCropBinding((FrameLayout) rootView, cropView);
    }
    // For a missing cropView this yields a name of the form package:id/cropView, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

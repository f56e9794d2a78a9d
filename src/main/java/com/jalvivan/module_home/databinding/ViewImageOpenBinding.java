/*
 * Wraps the view_image_open layout, whose root element is itself an ImageGLSurfaceView. The
 * binding therefore exposes no child fields, and getRoot returns that surface view with its own
 * type. No lookup by id happens; bind only checks and casts the given view.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.module_home.R;

import org.wysaid.view.ImageGLSurfaceView;

public final class ViewImageOpenBinding implements ViewBinding {
  @NonNull
  private final ImageGLSurfaceView rootView;

  private ViewImageOpenBinding(@NonNull ImageGLSurfaceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageGLSurfaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageOpenBinding bind(@NonNull View rootView) {
    // The explicit check throws an NPE with the message rootView instead of failing later. A
    // non-null view of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewImageOpenBinding((ImageGLSurfaceView) rootView);
  }
}

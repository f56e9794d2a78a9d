/*
 * Holds the view_image_filter layout: a FrameLayout root containing an ImageGLSurfaceView from
 * org.wysaid, reached through the public imgSuf field. inflate builds the hierarchy and delegates
 * to bind, which resolves imgSuf by id and throws if the layout lacks it.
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

import org.wysaid.view.ImageGLSurfaceView;

public final class ViewImageFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageGLSurfaceView imgSuf;

  private ViewImageFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageGLSurfaceView imgSuf) {
    this.rootView = rootView;
    this.imgSuf = imgSuf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent, while
    // the returned View is still the layout root.
    View root = inflater.inflate(R.layout.view_image_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgSuf;
      ImageGLSurfaceView imgSuf = rootView.findViewById(id);
      if (imgSuf == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top element is not a FrameLayout ends in
      // ClassCastException here.
      return new ViewImageFilterBinding((FrameLayout) rootView, imgSuf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

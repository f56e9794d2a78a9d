/*
 * Wraps the inflated simple_cutout_edit layout, whose root is a FrameLayout, and exposes its
 * CutoutEditView as a typed field. Both inflate overloads funnel into bind, which looks the child
 * up by id and fails fast with the resource name if it is absent.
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
import com.jalvivan.module_home.widget.cutout.CutoutEditView;

public final class SimpleCutoutEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CutoutEditView cutoutEdit;

  private SimpleCutoutEditBinding(@NonNull FrameLayout rootView,
      @NonNull CutoutEditView cutoutEdit) {
    this.rootView = rootView;
    this.cutoutEdit = cutoutEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCutoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCutoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.simple_cutout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCutoutEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cutoutEdit;
      CutoutEditView cutoutEdit = rootView.findViewById(id);
      if (cutoutEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SimpleCutoutEditBinding((FrameLayout) rootView, cutoutEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

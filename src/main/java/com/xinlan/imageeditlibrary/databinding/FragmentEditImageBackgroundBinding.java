/*
 * Inflates the fragment_edit_image_background layout, or wraps a view already inflated from it,
 * and holds its LinearLayout root plus four ImageViews named ivBg, ivReset, ivRotate and ivZoom.
 * Both inflate overloads pass the inflated root to bind. bind looks each view up once by id, in a
 * fixed order, and returns an object only when all four are found; otherwise it throws naming the
 * first absent id.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivZoom;

  private FragmentEditImageBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivReset, @NonNull ImageView ivRotate,
      @NonNull ImageView ivZoom) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivReset = ivReset;
    this.ivRotate = ivRotate;
    this.ivZoom = ivZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to any container, so the caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; parent, if given, only
    // supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_image_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: with iv_bg and iv_reset found and iv_rotate absent, id holds
      // R.id.iv_rotate at the break and iv_zoom is never searched.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = rootView.findViewById(id);
      if (ivZoom == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentEditImageBackgroundBinding((LinearLayout) rootView, ivBg, ivReset,
          ivRotate, ivZoom);
    }
    // Maps the numeric id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

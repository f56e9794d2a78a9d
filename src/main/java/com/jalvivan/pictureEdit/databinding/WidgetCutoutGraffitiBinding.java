/*
 * Wraps the widget_cutout_graffiti layout and exposes six required children: four ImageViews, a
 * SliderView and a TextView. The inflate overloads create the tree and hand it to bind, which
 * looks the children up in a fixed order and stops at the first one that is absent. The private
 * constructor stores them only after all six are found, so every public field of a built binding
 * is non-null.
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

import com.jalvivan.pictureEdit.R;
import com.jalvivan.pictureEdit.SliderView;

public final class WidgetCutoutGraffitiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPencil;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final ImageView ivRubber;

  @NonNull
  public final SliderView slide;

  @NonNull
  public final TextView tvType;

  private WidgetCutoutGraffitiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPencil,
      @NonNull ImageView ivRepeat, @NonNull ImageView ivRevoke, @NonNull ImageView ivRubber,
      @NonNull SliderView slide, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivPencil = ivPencil;
    this.ivRepeat = ivRepeat;
    this.ivRevoke = ivRevoke;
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
  public static WidgetCutoutGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, so it can be passed to setContentView or added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCutoutGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_cutout_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCutoutGraffitiBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error path below.
    int id;
    missingId: {
      id = R.id.iv_pencil;
      ImageView ivPencil = rootView.findViewById(id);
      if (ivPencil == null) {
        break missingId;
      }

      id = R.id.iv_repeat;
      ImageView ivRepeat = rootView.findViewById(id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = rootView.findViewById(id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.iv_rubber;
      ImageView ivRubber = rootView.findViewById(id);
      if (ivRubber == null) {
        break missingId;
      }

      // findViewById's generic return is cast to SliderView through the assignment, so a view of
      // another class under this ID throws ClassCastException.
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

      return new WidgetCutoutGraffitiBinding((LinearLayout) rootView, ivPencil, ivRepeat, ivRevoke,
          ivRubber, slide, tvType);
    }
    // Example: a layout lacking iv_rubber passes the first three checks and breaks at the fourth
    // with id set to R.id.iv_rubber. The message then ends with id/iv_rubber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

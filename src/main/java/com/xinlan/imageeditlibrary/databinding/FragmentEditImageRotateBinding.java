/*
 * Binds the rotate panel layout, a LinearLayout root with three ImageViews and one SeekBar.
 * inflate builds the view tree and hands it to bind; bind finds the four children in a fixed
 * order. It builds the binding only when all four are present and otherwise throws a
 * NullPointerException naming the first one absent.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rotate90;

  @NonNull
  public final SeekBar rotateBar;

  @NonNull
  public final ImageView rotateLeftRight;

  @NonNull
  public final ImageView rotateUpDown;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentEditImageRotateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rotate90, @NonNull SeekBar rotateBar, @NonNull ImageView rotateLeftRight,
      @NonNull ImageView rotateUpDown) {
    this.rootView = rootView;
    this.rotate90 = rotate90;
    this.rotateBar = rotateBar;
    this.rotateLeftRight = rotateLeftRight;
    this.rotateUpDown = rotateUpDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the check below adds it to parent only when
    // attachToParent is true, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.fragment_edit_image_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageRotateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one is absent:
      // rotate_90, then rotate_bar, then rotate_left_right, then rotate_up_down.
      id = R.id.rotate_90;
      ImageView rotate90 = rootView.findViewById(id);
      if (rotate90 == null) {
        break missingId;
      }

      id = R.id.rotate_bar;
      // findViewById is generic, so the declared type sets the result type. A view with this id
      // that is not a SeekBar throws ClassCastException rather than breaking out.
      SeekBar rotateBar = rootView.findViewById(id);
      if (rotateBar == null) {
        break missingId;
      }

      id = R.id.rotate_left_right;
      ImageView rotateLeftRight = rootView.findViewById(id);
      if (rotateLeftRight == null) {
        break missingId;
      }

      id = R.id.rotate_up_down;
      ImageView rotateUpDown = rootView.findViewById(id);
      if (rotateUpDown == null) {
        break missingId;
      }

      // Expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentEditImageRotateBinding((LinearLayout) rootView, rotate90, rotateBar,
          rotateLeftRight, rotateUpDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

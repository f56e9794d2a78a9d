/*
 * Inflates the fragment_edit_image_beauty layout, or wraps a view already inflated from it, and
 * holds its LinearLayout root plus two SeekBars, smoothValueBar and whiteSkinValueBar. Both
 * inflate overloads end in bind. bind either fills both fields or throws naming the first id it
 * could not find.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar smoothValueBar;

  @NonNull
  public final SeekBar whiteSkinValueBar;

  private FragmentEditImageBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar smoothValueBar, @NonNull SeekBar whiteSkinValueBar) {
    this.rootView = rootView;
    this.smoothValueBar = smoothValueBar;
    this.whiteSkinValueBar = whiteSkinValueBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the layout root rather than parent, while parent
    // still shapes its LayoutParams; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_image_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageBeautyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If smooth_value_bar is found but white_skin_value_bar is not, id is
      // R.id.white_skin_value_bar at the break, so that name is reported.
      id = R.id.smooth_value_bar;
      SeekBar smoothValueBar = rootView.findViewById(id);
      if (smoothValueBar == null) {
        break missingId;
      }

      id = R.id.white_skin_value_bar;
      // A view with this id that is not a SeekBar fails the cast with ClassCastException instead
      // of reaching the missing-id path.
      SeekBar whiteSkinValueBar = rootView.findViewById(id);
      if (whiteSkinValueBar == null) {
        break missingId;
      }

      return new FragmentEditImageBeautyBinding((LinearLayout) rootView, smoothValueBar,
          whiteSkinValueBar);
    }
    // Turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

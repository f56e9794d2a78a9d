/*
 * Inflates the fragment_edit_fuzzy layout, or wraps a view already inflated from it, and holds its
 * LinearLayout root with a TextView named brightness and a SeekBar. Both inflate overloads end in
 * bind. bind looks up each child once and either returns an object with both fields non-null or
 * throws naming the first absent id.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditFuzzyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brightness;

  @NonNull
  public final SeekBar seekBar;

  private FragmentEditFuzzyBinding(@NonNull LinearLayout rootView, @NonNull TextView brightness,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFuzzyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFuzzyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because it never attaches; parent only shapes
    // the LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_fuzzy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFuzzyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If the brightness view is found but seekBar is not, id holds R.id.seekBar at the break, so
      // the message names seekBar.
      id = R.id.brightness;
      TextView brightness = rootView.findViewById(id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and the root must be a LinearLayout for this cast.
      return new FragmentEditFuzzyBinding((LinearLayout) rootView, brightness, seekBar);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

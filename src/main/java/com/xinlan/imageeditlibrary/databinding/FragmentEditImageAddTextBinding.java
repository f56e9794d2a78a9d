/*
 * Inflates the fragment_edit_image_add_text layout, or wraps a view already inflated from it, and
 * holds its LinearLayout root plus an ImageView and an EditText found by id. Both inflate
 * overloads end in bind. bind throws NullPointerException naming the first id that is absent, so a
 * constructed object never has a null field.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView textColor;

  @NonNull
  public final EditText textInput;

  private FragmentEditImageAddTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView textColor, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.textColor = textColor;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, not parent; parent still supplies
    // LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_image_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageAddTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Searched in this order, so if text_color is present but text_input is absent, id is
      // R.id.text_input at the break.
      id = R.id.text_color;
      ImageView textColor = rootView.findViewById(id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.text_input;
      // The found view is cast to EditText, so a view with this id of another class throws
      // ClassCastException rather than the missing-view exception.
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      return new FragmentEditImageAddTextBinding((LinearLayout) rootView, textColor, textInput);
    }
    // The numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

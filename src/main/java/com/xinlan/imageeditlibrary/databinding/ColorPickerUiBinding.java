/*
 * Inflates the color_picker_ui layout, or wraps a view already inflated from it, and keeps direct
 * references to its nine child views plus the LinearLayout root. Both inflate overloads end in
 * bind, which looks up each child by id once and throws if any is absent. A returned object
 * therefore has every field filled, and callers read the public final fields instead of calling
 * findViewById again.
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

public final class ColorPickerUiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar blueSeekBar;

  @NonNull
  public final TextView blueToolTip;

  @NonNull
  public final TextView codHex;

  @NonNull
  public final View colorView;

  @NonNull
  public final SeekBar greenSeekBar;

  @NonNull
  public final TextView greenToolTip;

  @NonNull
  public final TextView okColorButton;

  @NonNull
  public final SeekBar redSeekBar;

  @NonNull
  public final TextView redToolTip;

  private ColorPickerUiBinding(@NonNull LinearLayout rootView, @NonNull SeekBar blueSeekBar,
      @NonNull TextView blueToolTip, @NonNull TextView codHex, @NonNull View colorView,
      @NonNull SeekBar greenSeekBar, @NonNull TextView greenToolTip,
      @NonNull TextView okColorButton, @NonNull SeekBar redSeekBar, @NonNull TextView redToolTip) {
    this.rootView = rootView;
    this.blueSeekBar = blueSeekBar;
    this.blueToolTip = blueToolTip;
    this.codHex = codHex;
    this.colorView = colorView;
    this.greenSeekBar = greenSeekBar;
    this.greenToolTip = greenToolTip;
    this.okColorButton = okColorButton;
    this.redSeekBar = redSeekBar;
    this.redToolTip = redToolTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is left detached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root rather than parent,
    // while passing parent still gives the root LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.color_picker_ui, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerUiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the name reported is the earliest missing one: with
      // blueSeekBar found and blueToolTip absent, id still holds R.id.blueToolTip when the block
      // is left.
      id = R.id.blueSeekBar;
      // findViewById's result is cast to the declared type, so a view that has this id but is not
      // a SeekBar throws ClassCastException instead of taking the missing-id path.
      SeekBar blueSeekBar = rootView.findViewById(id);
      if (blueSeekBar == null) {
        break missingId;
      }

      id = R.id.blueToolTip;
      TextView blueToolTip = rootView.findViewById(id);
      if (blueToolTip == null) {
        break missingId;
      }

      id = R.id.codHex;
      TextView codHex = rootView.findViewById(id);
      if (codHex == null) {
        break missingId;
      }

      id = R.id.colorView;
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.greenSeekBar;
      SeekBar greenSeekBar = rootView.findViewById(id);
      if (greenSeekBar == null) {
        break missingId;
      }

      id = R.id.greenToolTip;
      TextView greenToolTip = rootView.findViewById(id);
      if (greenToolTip == null) {
        break missingId;
      }

      id = R.id.okColorButton;
      TextView okColorButton = rootView.findViewById(id);
      if (okColorButton == null) {
        break missingId;
      }

      id = R.id.redSeekBar;
      SeekBar redSeekBar = rootView.findViewById(id);
      if (redSeekBar == null) {
        break missingId;
      }

      id = R.id.redToolTip;
      TextView redToolTip = rootView.findViewById(id);
      if (redToolTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ColorPickerUiBinding((LinearLayout) rootView, blueSeekBar, blueToolTip, codHex,
          colorView, greenSeekBar, greenToolTip, okColorButton, redSeekBar, redToolTip);
    }
    // getResourceName turns the int id into its readable package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

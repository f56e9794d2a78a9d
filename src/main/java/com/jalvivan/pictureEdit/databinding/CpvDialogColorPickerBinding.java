/*
 * Holds typed references to the views of the color picker dialog layout, whose root is a
 * ScrollView. The inflate overloads inflate cpv_dialog_color_picker and pass the root to bind.
 * bind looks up each of the five required views by id and fails with the resource name of the
 * first one missing. The private constructor only stores what bind found.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.jalvivan.pictureEdit.R;

public final class CpvDialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cpvArrowRight;

  @NonNull
  public final ColorPanelView cpvColorPanelNew;

  @NonNull
  public final ColorPanelView cpvColorPanelOld;

  @NonNull
  public final ColorPickerView cpvColorPickerView;

  @NonNull
  public final EditText cpvHex;

  private CpvDialogColorPickerBinding(@NonNull ScrollView rootView,
      @NonNull ImageView cpvArrowRight, @NonNull ColorPanelView cpvColorPanelNew,
      @NonNull ColorPanelView cpvColorPanelOld, @NonNull ColorPickerView cpvColorPickerView,
      @NonNull EditText cpvHex) {
    this.rootView = rootView;
    this.cpvArrowRight = cpvArrowRight;
    this.cpvColorPanelNew = cpvColorPanelNew;
    this.cpvColorPanelOld = cpvColorPanelOld;
    this.cpvColorPickerView = cpvColorPickerView;
    this.cpvHex = cpvHex;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CpvDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpvDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested, so parent only supplies layout params and the
    // returned root is the layout itself; the view is added by hand below.
    View root = inflater.inflate(R.layout.cpv_dialog_color_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpvDialogColorPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block leaves it naming
    // the missing view; for example, it names cpv_hex when only that lookup fails.
    missingId: {
      id = R.id.cpv_arrow_right;
      ImageView cpvArrowRight = rootView.findViewById(id);
      if (cpvArrowRight == null) {
        break missingId;
      }

      id = R.id.cpv_color_panel_new;
      ColorPanelView cpvColorPanelNew = rootView.findViewById(id);
      if (cpvColorPanelNew == null) {
        break missingId;
      }

      id = R.id.cpv_color_panel_old;
      ColorPanelView cpvColorPanelOld = rootView.findViewById(id);
      if (cpvColorPanelOld == null) {
        break missingId;
      }

      id = R.id.cpv_color_picker_view;
      ColorPickerView cpvColorPickerView = rootView.findViewById(id);
      if (cpvColorPickerView == null) {
        break missingId;
      }

      id = R.id.cpv_hex;
      EditText cpvHex = rootView.findViewById(id);
      if (cpvHex == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView, and any other root type throws
      // ClassCastException.
      return new CpvDialogColorPickerBinding((ScrollView) rootView, cpvArrowRight,
          cpvColorPanelNew, cpvColorPanelOld, cpvColorPickerView, cpvHex);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

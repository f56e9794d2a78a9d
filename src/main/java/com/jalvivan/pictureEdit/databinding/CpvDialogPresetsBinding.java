/*
 * Holds typed references to the views of the color presets dialog layout, rooted in a ScrollView.
 * These are a NestedGridView, a shades divider and layout, and the transparency layout, seek bar
 * and two text views. inflate builds cpv_dialog_presets and hands the root to bind, which checks
 * all seven ids in order and throws naming the first one not found. Otherwise the private
 * constructor stores them.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaredrummler.android.colorpicker.NestedGridView;
import com.jalvivan.pictureEdit.R;

public final class CpvDialogPresetsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NestedGridView gridView;

  /**
   * Typed as a plain View, so a view of any class with the id shades_divider satisfies the lookup.
   */
  @NonNull
  public final View shadesDivider;

  @NonNull
  public final LinearLayout shadesLayout;

  @NonNull
  public final LinearLayout transparencyLayout;

  @NonNull
  public final SeekBar transparencySeekbar;

  @NonNull
  public final TextView transparencyText;

  @NonNull
  public final TextView transparencyTitle;

  private CpvDialogPresetsBinding(@NonNull ScrollView rootView, @NonNull NestedGridView gridView,
      @NonNull View shadesDivider, @NonNull LinearLayout shadesLayout,
      @NonNull LinearLayout transparencyLayout, @NonNull SeekBar transparencySeekbar,
      @NonNull TextView transparencyText, @NonNull TextView transparencyTitle) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.shadesDivider = shadesDivider;
    this.shadesLayout = shadesLayout;
    this.transparencyLayout = transparencyLayout;
    this.transparencySeekbar = transparencySeekbar;
    this.transparencyText = transparencyText;
    this.transparencyTitle = transparencyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CpvDialogPresetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpvDialogPresetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps bind working on the layout's own
    // root rather than on the parent.
    View root = inflater.inflate(R.layout.cpv_dialog_presets, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpvDialogPresetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id, so later views are not searched.
    missingId: {
      id = R.id.gridView;
      NestedGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.shades_divider;
      View shadesDivider = rootView.findViewById(id);
      if (shadesDivider == null) {
        break missingId;
      }

      id = R.id.shades_layout;
      LinearLayout shadesLayout = rootView.findViewById(id);
      if (shadesLayout == null) {
        break missingId;
      }

      id = R.id.transparency_layout;
      LinearLayout transparencyLayout = rootView.findViewById(id);
      if (transparencyLayout == null) {
        break missingId;
      }

      id = R.id.transparency_seekbar;
      SeekBar transparencySeekbar = rootView.findViewById(id);
      if (transparencySeekbar == null) {
        break missingId;
      }

      id = R.id.transparency_text;
      TextView transparencyText = rootView.findViewById(id);
      if (transparencyText == null) {
        break missingId;
      }

      id = R.id.transparency_title;
      TextView transparencyTitle = rootView.findViewById(id);
      if (transparencyTitle == null) {
        break missingId;
      }

      // The ScrollView cast relies on the layout's root type, and a different root throws
      // ClassCastException.
      return new CpvDialogPresetsBinding((ScrollView) rootView, gridView, shadesDivider,
          shadesLayout, transparencyLayout, transparencySeekbar, transparencyText,
          transparencyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name; for example, it names the
    // transparency_seekbar entry when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

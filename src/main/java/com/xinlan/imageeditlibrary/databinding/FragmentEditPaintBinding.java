/*
 * Binds the paint panel layout, a LinearLayout root with eight children: two ImageViews, a nested
 * LinearLayout, a RecyclerView, a SeekBar and three TextViews. Instances come only from bind,
 * called directly or through either inflate overload. bind resolves every child before calling the
 * private constructor, so the public final fields are set once and are not null.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditPaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bi;

  /**
   * Looked up by its own id under the root, unlike the root, which is only cast; the two are
   * separate fields.
   */
  @NonNull
  public final LinearLayout layoutHuabi;

  @NonNull
  public final RecyclerView paintColorList;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView selectXiangpi;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final ImageView xiangpi;

  /**
   * Private; the only caller is bind, once all eight lookups have succeeded.
   */
  private FragmentEditPaintBinding(@NonNull LinearLayout rootView, @NonNull ImageView bi,
      @NonNull LinearLayout layoutHuabi, @NonNull RecyclerView paintColorList,
      @NonNull SeekBar seekbar, @NonNull TextView selectXiangpi, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull ImageView xiangpi) {
    this.rootView = rootView;
    this.bi = bi;
    this.layoutHuabi = layoutHuabi;
    this.paintColorList = paintColorList;
    this.seekbar = seekbar;
    this.selectXiangpi = selectXiangpi;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.xiangpi = xiangpi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent below only when attachToParent
    // is true. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_edit_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves id naming the absent view. With
      // several absent, only the first in this order is reported: bi, layout_huabi,
      // paint_color_list, seekbar, select_xiangpi, txt1, txt2, xiangpi.
      id = R.id.bi;
      ImageView bi = rootView.findViewById(id);
      if (bi == null) {
        break missingId;
      }

      id = R.id.layout_huabi;
      // findViewById searches the root and all its descendants, so this LinearLayout is found at
      // any nesting depth.
      LinearLayout layoutHuabi = rootView.findViewById(id);
      if (layoutHuabi == null) {
        break missingId;
      }

      id = R.id.paint_color_list;
      RecyclerView paintColorList = rootView.findViewById(id);
      if (paintColorList == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.select_xiangpi;
      TextView selectXiangpi = rootView.findViewById(id);
      if (selectXiangpi == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.xiangpi;
      ImageView xiangpi = rootView.findViewById(id);
      if (xiangpi == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new FragmentEditPaintBinding((LinearLayout) rootView, bi, layoutHuabi, paintColorList,
          seekbar, selectXiangpi, txt1, txt2, xiangpi);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

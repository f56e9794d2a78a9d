/*
 * Wraps the widget_edit_title_bar layout and exposes its sixteen required children as typed
 * fields. They are cancel and confirm ImageViews, four tab FrameLayouts, four tab line ImageViews,
 * four tab title TextViews, a LinearLayout under ll_humanFace and a title TextView. The inflate
 * overloads turn the layout resource into a tree and pass it to bind. bind walks the sixteen IDs
 * in a fixed order and throws for the first one it cannot find. A binding therefore exists only
 * when every field can be filled.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.R;

public final class WidgetEditTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivTab1Line;

  @NonNull
  public final ImageView ivTab2Line;

  @NonNull
  public final ImageView ivTab3Line;

  @NonNull
  public final ImageView ivTab4Line;

  /**
   * This one is a LinearLayout, while the tab containers are FrameLayouts despite their ll prefix.
   * The field types must match the layout's view classes, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llHumanFace;

  @NonNull
  public final FrameLayout llTab1;

  @NonNull
  public final FrameLayout llTab2;

  @NonNull
  public final FrameLayout llTab3;

  @NonNull
  public final FrameLayout llTab4;

  @NonNull
  public final TextView tvTab1Title;

  @NonNull
  public final TextView tvTab2Title;

  @NonNull
  public final TextView tvTab3Title;

  @NonNull
  public final TextView tvTab4Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind looks them up. The parameters are positional, so
   * swapping two of the same type, such as the tab line ImageViews, would still compile but wire
   * the wrong views.
   */
  private WidgetEditTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivTab1Line, @NonNull ImageView ivTab2Line,
      @NonNull ImageView ivTab3Line, @NonNull ImageView ivTab4Line,
      @NonNull LinearLayout llHumanFace, @NonNull FrameLayout llTab1, @NonNull FrameLayout llTab2,
      @NonNull FrameLayout llTab3, @NonNull FrameLayout llTab4, @NonNull TextView tvTab1Title,
      @NonNull TextView tvTab2Title, @NonNull TextView tvTab3Title, @NonNull TextView tvTab4Title,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivTab1Line = ivTab1Line;
    this.ivTab2Line = ivTab2Line;
    this.ivTab3Line = ivTab3Line;
    this.ivTab4Line = ivTab4Line;
    this.llHumanFace = llHumanFace;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.tvTab1Title = tvTab1Title;
    this.tvTab2Title = tvTab2Title;
    this.tvTab3Title = tvTab3Title;
    this.tvTab4Title = tvTab4Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEditTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEditTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in every case, so the result is the title bar's root. With
    // attachToParent true, it is then added as the parent's last child.
    View root = inflater.inflate(R.layout.widget_edit_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEditTitleBarBinding bind(@NonNull View rootView) {
    // The sixteen checks below share this variable. Each assignment happens before its lookup, so
    // a break always carries the ID that failed.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_tab1_line;
      ImageView ivTab1Line = rootView.findViewById(id);
      if (ivTab1Line == null) {
        break missingId;
      }

      id = R.id.iv_tab2_line;
      ImageView ivTab2Line = rootView.findViewById(id);
      if (ivTab2Line == null) {
        break missingId;
      }

      id = R.id.iv_tab3_line;
      ImageView ivTab3Line = rootView.findViewById(id);
      if (ivTab3Line == null) {
        break missingId;
      }

      id = R.id.iv_tab4_line;
      ImageView ivTab4Line = rootView.findViewById(id);
      if (ivTab4Line == null) {
        break missingId;
      }

      // This ID is written in mixed case, ll_humanFace, and must match the layout exactly. A
      // failure here would read id/ll_humanFace.
      id = R.id.ll_humanFace;
      LinearLayout llHumanFace = rootView.findViewById(id);
      if (llHumanFace == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      FrameLayout llTab1 = rootView.findViewById(id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      FrameLayout llTab2 = rootView.findViewById(id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      FrameLayout llTab3 = rootView.findViewById(id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.ll_tab4;
      FrameLayout llTab4 = rootView.findViewById(id);
      if (llTab4 == null) {
        break missingId;
      }

      id = R.id.tv_tab1_title;
      TextView tvTab1Title = rootView.findViewById(id);
      if (tvTab1Title == null) {
        break missingId;
      }

      id = R.id.tv_tab2_title;
      TextView tvTab2Title = rootView.findViewById(id);
      if (tvTab2Title == null) {
        break missingId;
      }

      id = R.id.tv_tab3_title;
      TextView tvTab3Title = rootView.findViewById(id);
      if (tvTab3Title == null) {
        break missingId;
      }

      id = R.id.tv_tab4_title;
      TextView tvTab4Title = rootView.findViewById(id);
      if (tvTab4Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is the last check: all sixteen children have been found, but a root that is not a
      // LinearLayout still fails here with ClassCastException.
      return new WidgetEditTitleBarBinding((LinearLayout) rootView, ivCancel, ivConfirm, ivTab1Line,
          ivTab2Line, ivTab3Line, ivTab4Line, llHumanFace, llTab1, llTab2, llTab3, llTab4,
          tvTab1Title, tvTab2Title, tvTab3Title, tvTab4Title, tvTitle);
    }
    // For example, a layout with only three tabs passes every check up to iv_tab3_line and breaks
    // at iv_tab4_line. The message names that one ID, not every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

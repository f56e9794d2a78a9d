/*
 * Gives typed access to the views of the face change result layout: the action button, hint
 * layout, cover image, image tab list, title bar and two text views. inflate creates the tree from
 * R.layout.activity_face_change_result, and bind resolves every child by id before any binding is
 * returned. The result is therefore either complete or never built, because a missing child raises
 * an exception instead of leaving a null field.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.pictureEdit.ImgTabListView;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.bamUI.BamLinearLayout;

public final class ActivityFaceChangeResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BamLinearLayout btnNext;

  public final HintLayout hint;

  public final ImageView ivCover;

  public final ImgTabListView tabView;

  public final TitleBar titleBar;

  public final TextView tvHint;

  public final TextView tvNext;

  /**
   * Only bind calls this, after confirming that none of the seven views is null.
   */
  private ActivityFaceChangeResultBinding(LinearLayout rootView, BamLinearLayout btnNext,
      HintLayout hint, ImageView ivCover, ImgTabListView tabView, TitleBar titleBar,
      TextView tvHint, TextView tvNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.hint = hint;
    this.ivCover = ivCover;
    this.tabView = tabView;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFaceChangeResultBinding inflate(LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the returned root has no parent
    // yet.
    return inflate(inflater, null, false);
  }

  public static ActivityFaceChangeResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, is used only for inflation; attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_change_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching so that a break leaves the failing id behind. Order
   * matters only for the error message: if both tabView and tv_hint were missing, the exception
   * names tabView because it is checked first.
   */
  public static ActivityFaceChangeResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      BamLinearLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.hint;
      HintLayout hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tabView;
      ImgTabListView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException when bind is handed a tree
      // with a different root type.
      return new ActivityFaceChangeResultBinding((LinearLayout) rootView, btnNext, hint, ivCover,
          tabView, titleBar, tvHint, tvNext);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

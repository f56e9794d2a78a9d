/*
 * Holds typed references to the views of the face change layout, so callers can reach them without
 * looking each one up again. Both inflate overloads build the view tree from
 * R.layout.activity_face_change and pass it to bind. bind finds each required child by id and
 * builds the binding only when all seven are present. The root must be a LinearLayout, and getRoot
 * returns it, for example to use as an activity's content view.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.widget.ReferView;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.bamUI.BamLinearLayout;

public final class ActivityFaceChangeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BamLinearLayout btnNext;

  public final HintLayout hint;

  public final ReferView ivCover;

  public final ImageView ivVipTag;

  public final LinearLayout llTab;

  public final LinearLayout llTab2;

  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityFaceChangeBinding(LinearLayout rootView, BamLinearLayout btnNext,
      HintLayout hint, ReferView ivCover, ImageView ivVipTag, LinearLayout llTab,
      LinearLayout llTab2, TitleBar titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.hint = hint;
    this.ivCover = ivCover;
    this.ivVipTag = ivVipTag;
    this.llTab = llTab;
    this.llTab2 = llTab2;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFaceChangeBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityFaceChangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached in every case. When attachToParent is true the root is added afterwards,
    // so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_face_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order and stops at the first one that is absent; id keeps
   * that value so the error can name it. Example: if btn_next and hint are found but iv_cover is
   * not, the break leaves id at R.id.iv_cover and the exception reports that resource name.
   */
  public static ActivityFaceChangeBinding bind(View rootView) {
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
      ReferView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_vipTag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = rootView.findViewById(id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed tree is not a LinearLayout.
      return new ActivityFaceChangeBinding((LinearLayout) rootView, btnNext, hint, ivCover,
          ivVipTag, llTab, llTab2, titleBar);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

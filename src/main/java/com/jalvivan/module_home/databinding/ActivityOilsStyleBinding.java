/*
 * Holds typed references to the views of the activity_oils_style layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind looks up each required
 * child by id and throws if any is absent, and the private constructor only stores what bind
 * found.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.widget.ReferView;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.bamUI.BamLinearLayout;

/**
 * A view binding class for the layout <code>activity_oils_style.xml</code>.
 */
public final class ActivityOilsStyleBinding implements ViewBinding {
  /**
   * This root view is the one getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BamLinearLayout btnNext;

  @NonNull
  public final HintLayout hint;

  @NonNull
  public final ReferView ivCover;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TitleBar titleBar;

  private ActivityOilsStyleBinding(@NonNull LinearLayout rootView, @NonNull BamLinearLayout btnNext,
      @NonNull HintLayout hint, @NonNull ReferView ivCover, @NonNull ImageView ivVipTag,
      @NonNull LinearLayout llTab, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.hint = hint;
    this.ivCover = ivCover;
    this.ivVipTag = ivVipTag;
    this.llTab = llTab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and the view is added by hand, so the
    // result is the inflated root rather than the parent. If attachToParent is true with a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_oils_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilsStyleBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Any null lookup breaks out of this labelled block, and the return runs only when all six
    // views are found. The order of the checks decides which missing id is reported, the first one
    // in this order.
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

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails with a
      // ClassCastException.
      return new ActivityOilsStyleBinding((LinearLayout) rootView, btnNext, hint, ivCover, ivVipTag,
          llTab, titleBar);
    }
    // getResourceName turns the numeric id into its resource name for the message. The failure is
    // reported as a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_photo_repair layout, whose root is a
 * LinearLayout. inflate creates the tree and calls bind. bind resolves each required child by id,
 * in a fixed order, and throws naming the first one it cannot find. The private constructor only
 * stores the found views.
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
 * A view binding class for the layout <code>activity_photo_repair.xml</code>.
 */
public final class ActivityPhotoRepairBinding implements ViewBinding {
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

  private ActivityPhotoRepairBinding(@NonNull LinearLayout rootView,
      @NonNull BamLinearLayout btnNext, @NonNull HintLayout hint, @NonNull ReferView ivCover,
      @NonNull ImageView ivVipTag, @NonNull LinearLayout llTab, @NonNull TitleBar titleBar) {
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
  public static ActivityPhotoRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflate time, and the view is added afterwards only on request, so
    // the returned binding's root is the inflated view. A true flag with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoRepairBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it identifies the missing view.
    int id;
    // A null from any lookup breaks to the error path. The return is reached only when all six
    // views exist.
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

      // The root is cast to LinearLayout, so a layout with another root type fails with a
      // ClassCastException.
      return new ActivityPhotoRepairBinding((LinearLayout) rootView, btnNext, hint, ivCover,
          ivVipTag, llTab, titleBar);
    }
    // getResourceName gives the id's resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

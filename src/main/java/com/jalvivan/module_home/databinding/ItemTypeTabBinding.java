/*
 * Inflates item_type_tab, whose root is itself the RatioFrameLayout exposed as flRoot, and keeps
 * its loading frame, image, VIP badge, title, dot and selection views. inflate inflates
 * unattached, adds the root to the parent when asked, and calls bind. bind looks up the other five
 * ids in order and throws naming the first one missing. flRoot is never looked up, so it cannot be
 * the reason bind fails.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvivan.module_home.R;
import com.jalvivan.widgets.RatioFrameLayout;

/**
 * View binding for the item_type_tab layout, whose root is the ratio frame flRoot.
 */
public final class ItemTypeTabBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final FrameLayout flLoad;

  @NonNull
  public final RatioFrameLayout flRoot;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewSel;

  private ItemTypeTabBinding(@NonNull RatioFrameLayout rootView, @NonNull FrameLayout flLoad,
      @NonNull RatioFrameLayout flRoot, @NonNull SimpleDraweeView ivImg, @NonNull ImageView ivVip,
      @NonNull TextView tvTitle, @NonNull View viewDot, @NonNull View viewSel) {
    this.rootView = rootView;
    this.flLoad = flLoad;
    this.flRoot = flRoot;
    this.ivImg = ivImg;
    this.ivVip = ivVip;
    this.tvTitle = tvTitle;
    this.viewDot = viewDot;
    this.viewSel = viewSel;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; the root is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order is fl_load, iv_img, iv_vip, tv_title, view_dot, view_sel. If fl_load is found but
    // iv_img is not, id is iv_img at the break, and the later ids are never checked.
    missingId: {
      id = R.id.fl_load;
      FrameLayout flLoad = rootView.findViewById(id);
      if (flLoad == null) {
        break missingId;
      }

      // flRoot is the root view itself.
      RatioFrameLayout flRoot = (RatioFrameLayout) rootView;

      id = R.id.iv_img;
      SimpleDraweeView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_sel;
      View viewSel = rootView.findViewById(id);
      if (viewSel == null) {
        break missingId;
      }

      // rootView and flRoot are the same object, passed twice, so getRoot() and flRoot return one
      // view; a root that is not a RatioFrameLayout would already have thrown at the earlier cast.
      return new ItemTypeTabBinding((RatioFrameLayout) rootView, flLoad, flRoot, ivImg, ivVip,
          tvTitle, viewDot, viewSel);
    }
    // The message names the first id found missing, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

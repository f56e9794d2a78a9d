/*
 * Inflates item_gallery and holds direct references to its cover, icon and title views. inflate
 * always inflates with attachToParent false, adds the root to the parent itself when asked, and
 * then hands the view to bind. bind checks every required id in turn and builds the binding only
 * when all of them are found, so the public fields of a returned binding are never null.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvivan.module_home.R;
import com.jalvivan.widgets.RatioFrameLayout;

/**
 * View binding for the item_gallery layout: a gallery card with its cover, icon and title.
 */
public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final RatioFrameLayout flRatio;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final TextView tvTitle;

  private ItemGalleryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull RatioFrameLayout flRatio, @NonNull SimpleDraweeView ivIcon,
      @NonNull SimpleDraweeView ivImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.flRatio = flRatio;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // so they do not apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its LayoutParams be built from the layout, while the next
    // lines decide whether to attach.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in the order fl_icon, fl_ratio, iv_icon, iv_img, tv_title. If the first two
    // exist but iv_icon does not, id holds iv_icon at the break and the exception names it.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.fl_ratio;
      RatioFrameLayout flRatio = rootView.findViewById(id);
      if (flRatio == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      SimpleDraweeView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new ItemGalleryBinding((FrameLayout) rootView, flIcon, flRatio, ivIcon, ivImg,
          tvTitle);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

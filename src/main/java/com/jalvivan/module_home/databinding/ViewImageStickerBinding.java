/*
 * Typed holder for view_image_sticker: a FrameLayout root with an ImageView cover and a
 * StickerView. bind checks iv_cover first and sticker second, stopping at the first absent one so
 * its name appears in the thrown message. Only then does it construct the binding; the inflate
 * overloads merely create the views and defer to bind.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.module_home.R;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;

public final class ViewImageStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final StickerView sticker;

  private ViewImageStickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull StickerView sticker) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child is therefore reported only after the root has
    // already joined the parent.
    return bind(root);
  }

  @NonNull
  public static ViewImageStickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Reached only after ivCover was found. A missing sticker leaves id set to R.id.sticker,
      // which is what the exception reports.
      id = R.id.sticker;
      StickerView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      return new ViewImageStickerBinding((FrameLayout) rootView, ivCover, sticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to view_image_sticker_text, where a FrameLayout root contains an ImageView
 * cover and a StickerTextView. The field is named sticker, as in ViewImageStickerBinding, but its
 * type here is StickerTextView. bind resolves iv_cover then sticker and throws on the first absent
 * one; inflate only creates the views and calls bind.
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
import com.xinlan.imageeditlibrary.editimage.view.StickerTextView;

public final class ViewImageStickerTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final StickerTextView sticker;

  private ViewImageStickerTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull StickerTextView sticker) {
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
  public static ViewImageStickerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageStickerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_sticker_text, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageStickerTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sticker;
      // findViewById is generic, so the result is cast to StickerTextView unchecked. A view with
      // id sticker of another type throws ClassCastException here.
      StickerTextView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      return new ViewImageStickerTextBinding((FrameLayout) rootView, ivCover, sticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

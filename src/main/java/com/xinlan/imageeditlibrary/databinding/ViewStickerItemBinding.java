/*
 * Binds one sticker item, a LinearLayout root with a single ImageView, img. inflate inflates the
 * item layout and hands the root to bind. bind finds the ImageView and builds the binding, or
 * throws a NullPointerException naming img if it is absent.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class ViewStickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  private ViewStickerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the check below, when attachToParent is true; with a null parent
    // that call throws.
    View root = inflater.inflate(R.layout.view_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img;
      // findViewById searches the root and its descendants. A view with this id that is not an
      // ImageView throws ClassCastException.
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Expects the layout root to be a LinearLayout; any other type throws ClassCastException.
      return new ViewStickerItemBinding((LinearLayout) rootView, img);
    }
    // id can only be img here, and it becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

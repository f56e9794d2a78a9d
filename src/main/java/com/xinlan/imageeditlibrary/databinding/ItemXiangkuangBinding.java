/*
 * Binds one xiangkuang item, a RelativeLayout root with an ImageView ivImage and a RadioButton rb.
 * inflate inflates the item layout and hands its root to bind. bind finds both children in order
 * and builds the binding, or throws a NullPointerException naming the first one absent. Fields are
 * final and set only by the private constructor.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class ItemXiangkuangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RadioButton rb;

  private ItemXiangkuangBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rb = rb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXiangkuangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXiangkuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the check below adds it to parent only when
    // attachToParent is true, and a null parent with true throws.
    View root = inflater.inflate(R.layout.item_xiangkuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXiangkuangBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // ivImage is checked before rb, so if both are missing the message names iv_image.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rb;
      // The declared type sets the result type: a view with id rb that is not a RadioButton throws
      // ClassCastException rather than breaking out.
      RadioButton rb = rootView.findViewById(id);
      if (rb == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; getRoot returns that type.
      return new ItemXiangkuangBinding((RelativeLayout) rootView, ivImage, rb);
    }
    // getResourceName gives the full name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_img_tab_list_item layout, collecting a FrameLayout, an ImageView, a Fresco
 * SimpleDraweeView and a TextView from under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind checks fl_mark, iv_vip, my_image_view and tv_title in that order
 * and throws naming the first one absent. A holder is created only once all four are found, so
 * each public field is non-null for its whole life.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvivan.pictureEdit.R;

public final class WidgetImgTabListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMark;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final SimpleDraweeView myImageView;

  @NonNull
  public final TextView tvTitle;

  private WidgetImgTabListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMark,
      @NonNull ImageView ivVip, @NonNull SimpleDraweeView myImageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMark = flMark;
    this.ivVip = ivVip;
    this.myImageView = myImageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImgTabListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item root gets no container LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImgTabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when asked, the view joins the parent before bind runs.
    View root = inflater.inflate(R.layout.widget_img_tab_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImgTabListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_mark;
      FrameLayout flMark = rootView.findViewById(id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.my_image_view;
      SimpleDraweeView myImageView = rootView.findViewById(id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new WidgetImgTabListItemBinding((LinearLayout) rootView, flMark, ivVip, myImageView,
          tvTitle);
    }
    // id still holds the failed lookup, e.g. iv_vip when both iv_vip and tv_title are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

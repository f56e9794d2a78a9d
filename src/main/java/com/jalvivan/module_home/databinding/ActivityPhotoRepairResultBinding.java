/*
 * Holds typed references to the views of the activity_photo_repair_result layout. inflate creates
 * the tree and calls bind, which resolves each required child by id and throws naming the first
 * one absent. llContent is the root LinearLayout itself, so it shares its object with getRoot.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.bamUI.BamImageView;

/**
 * A view binding class for the layout <code>activity_photo_repair_result.xml</code>.
 */
public final class ActivityPhotoRepairResultBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the same object as llContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BamImageView btnNext;

  @NonNull
  public final HintLayout hint;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRight;

  private ActivityPhotoRepairResultBinding(@NonNull LinearLayout rootView,
      @NonNull BamImageView btnNext, @NonNull HintLayout hint, @NonNull ImageView ivImg,
      @NonNull LinearLayout llContent, @NonNull TitleBar titleBar, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.hint = hint;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.titleBar = titleBar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoRepairResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoRepairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only on request. A true attachToParent with a null parent
    // throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_photo_repair_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoRepairResultBinding bind(@NonNull View rootView) {
    // After a break, id holds the id that failed, which is used in the message.
    int id;
    // The first null lookup in this order breaks to the error path, and the return runs only when
    // all five looked-up views are found.
    missingId: {
      id = R.id.btn_next;
      BamImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.hint;
      HintLayout hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root stands in for llContent without a lookup, so it cannot be missing. The cast fails
      // with a ClassCastException for a non-LinearLayout root.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new ActivityPhotoRepairResultBinding((LinearLayout) rootView, btnNext, hint, ivImg,
          llContent, titleBar, tvRight);
    }
    // The failing id is turned into its resource name and reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

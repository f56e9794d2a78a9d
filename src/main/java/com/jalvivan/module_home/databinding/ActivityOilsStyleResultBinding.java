/*
 * Holds typed references to the views of the activity_oils_style_result layout. inflate builds the
 * tree and passes it to bind, which finds each required child by id and throws on the first
 * missing one. llContent is not a separate child: it is the root LinearLayout itself, so it and
 * getRoot return the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.bamUI.BamImageView;

/**
 * A view binding class for the layout <code>activity_oils_style_result.xml</code>.
 */
public final class ActivityOilsStyleResultBinding implements ViewBinding {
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
  public final RecyclerView tabList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRight;

  private ActivityOilsStyleResultBinding(@NonNull LinearLayout rootView,
      @NonNull BamImageView btnNext, @NonNull HintLayout hint, @NonNull ImageView ivImg,
      @NonNull LinearLayout llContent, @NonNull RecyclerView tabList, @NonNull TitleBar titleBar,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.hint = hint;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.tabList = tabList;
    this.titleBar = titleBar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilsStyleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attaching and no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilsStyleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand only when asked. An attachToParent of true with a
    // null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_oils_style_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilsStyleResultBinding bind(@NonNull View rootView) {
    // After a break, id still names the view whose lookup failed, which feeds the error message.
    int id;
    // Each lookup that returns null jumps past the return to the error path, so the first absent
    // view in this order is the one reported.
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

      // llContent is the root itself and is not looked up, so it can never be reported as missing.
      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tabList;
      RecyclerView tabList = rootView.findViewById(id);
      if (tabList == null) {
        break missingId;
      }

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

      // Both rootView and llContent receive the same root view here.
      return new ActivityOilsStyleResultBinding((LinearLayout) rootView, btnNext, hint, ivImg,
          llContent, tabList, titleBar, tvRight);
    }
    // The numeric id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

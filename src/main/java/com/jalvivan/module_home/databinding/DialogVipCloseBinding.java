/*
 * Holds direct references to the views of the dialog_vip_close layout, checked once at bind time
 * so later code can use them without lookups or null checks. inflate builds the view tree and
 * passes it to bind. bind finds twenty-four views by id in a fixed order, stops at the first one
 * that is absent, and throws an exception naming that id. Once built, the object only hands out
 * its fields and its FrameLayout root.
 */
package com.jalvivan.module_home.databinding;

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

import com.jalvivan.module_home.R;
import com.jalvivan.widgets.bamUI.BamTextView;

/**
 * The L series has five image and five text entries, and the R series four of each; a change to
 * those counts in the layout must be matched in the fields, the constructor and bind.
 */
public final class DialogVipCloseBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so a layout whose top element is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDotL1;

  @NonNull
  public final ImageView ivDotL2;

  @NonNull
  public final ImageView ivDotL3;

  @NonNull
  public final ImageView ivDotL4;

  @NonNull
  public final ImageView ivDotL5;

  @NonNull
  public final ImageView ivDotR1;

  @NonNull
  public final ImageView ivDotR2;

  @NonNull
  public final ImageView ivDotR3;

  @NonNull
  public final ImageView ivDotR4;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Declared as BamTextView, not ImageView; bind assigns the lookup result for iv_submit to this
   * type, so a view of any other class under that id throws ClassCastException.
   */
  @NonNull
  public final BamTextView ivSubmit;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvL1;

  @NonNull
  public final TextView tvL2;

  @NonNull
  public final TextView tvL3;

  @NonNull
  public final TextView tvL4;

  @NonNull
  public final TextView tvL5;

  @NonNull
  public final TextView tvR1;

  @NonNull
  public final TextView tvR2;

  @NonNull
  public final TextView tvR3;

  @NonNull
  public final TextView tvR4;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references without checking them.
   */
  private DialogVipCloseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDotL1, @NonNull ImageView ivDotL2, @NonNull ImageView ivDotL3,
      @NonNull ImageView ivDotL4, @NonNull ImageView ivDotL5, @NonNull ImageView ivDotR1,
      @NonNull ImageView ivDotR2, @NonNull ImageView ivDotR3, @NonNull ImageView ivDotR4,
      @NonNull ImageView ivHeader, @NonNull BamTextView ivSubmit, @NonNull ImageView ivVipIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvExit, @NonNull TextView tvL1,
      @NonNull TextView tvL2, @NonNull TextView tvL3, @NonNull TextView tvL4, @NonNull TextView tvL5,
      @NonNull TextView tvR1, @NonNull TextView tvR2, @NonNull TextView tvR3,
      @NonNull TextView tvR4) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDotL1 = ivDotL1;
    this.ivDotL2 = ivDotL2;
    this.ivDotL3 = ivDotL3;
    this.ivDotL4 = ivDotL4;
    this.ivDotL5 = ivDotL5;
    this.ivDotR1 = ivDotR1;
    this.ivDotR2 = ivDotR2;
    this.ivDotR3 = ivDotR3;
    this.ivDotR4 = ivDotR4;
    this.ivHeader = ivHeader;
    this.ivSubmit = ivSubmit;
    this.ivVipIcon = ivVipIcon;
    this.llContent = llContent;
    this.tvExit = tvExit;
    this.tvL1 = tvL1;
    this.tvL2 = tvL2;
    this.tvL3 = tvL3;
    this.tvL4 = tvL4;
    this.tvL5 = tvL5;
    this.tvR1 = tvR1;
    this.tvR2 = tvR2;
    this.tvR3 = tvR3;
    this.tvR4 = tvR4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent;
    // parent, if given, only supplies layout params, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.dialog_vip_close, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCloseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Each break leaves id holding the id that failed. Example: if iv_header is absent, the first
    // ten lookups succeed, id is R.id.iv_header at the break, and the message names that resource.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dot_l1;
      ImageView ivDotL1 = rootView.findViewById(id);
      if (ivDotL1 == null) {
        break missingId;
      }

      id = R.id.iv_dot_l2;
      ImageView ivDotL2 = rootView.findViewById(id);
      if (ivDotL2 == null) {
        break missingId;
      }

      id = R.id.iv_dot_l3;
      ImageView ivDotL3 = rootView.findViewById(id);
      if (ivDotL3 == null) {
        break missingId;
      }

      id = R.id.iv_dot_l4;
      ImageView ivDotL4 = rootView.findViewById(id);
      if (ivDotL4 == null) {
        break missingId;
      }

      id = R.id.iv_dot_l5;
      ImageView ivDotL5 = rootView.findViewById(id);
      if (ivDotL5 == null) {
        break missingId;
      }

      id = R.id.iv_dot_r1;
      ImageView ivDotR1 = rootView.findViewById(id);
      if (ivDotR1 == null) {
        break missingId;
      }

      id = R.id.iv_dot_r2;
      ImageView ivDotR2 = rootView.findViewById(id);
      if (ivDotR2 == null) {
        break missingId;
      }

      id = R.id.iv_dot_r3;
      ImageView ivDotR3 = rootView.findViewById(id);
      if (ivDotR3 == null) {
        break missingId;
      }

      id = R.id.iv_dot_r4;
      ImageView ivDotR4 = rootView.findViewById(id);
      if (ivDotR4 == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      BamTextView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_l1;
      TextView tvL1 = rootView.findViewById(id);
      if (tvL1 == null) {
        break missingId;
      }

      id = R.id.tv_l2;
      TextView tvL2 = rootView.findViewById(id);
      if (tvL2 == null) {
        break missingId;
      }

      id = R.id.tv_l3;
      TextView tvL3 = rootView.findViewById(id);
      if (tvL3 == null) {
        break missingId;
      }

      id = R.id.tv_l4;
      TextView tvL4 = rootView.findViewById(id);
      if (tvL4 == null) {
        break missingId;
      }

      id = R.id.tv_l5;
      TextView tvL5 = rootView.findViewById(id);
      if (tvL5 == null) {
        break missingId;
      }

      id = R.id.tv_r1;
      TextView tvR1 = rootView.findViewById(id);
      if (tvR1 == null) {
        break missingId;
      }

      id = R.id.tv_r2;
      TextView tvR2 = rootView.findViewById(id);
      if (tvR2 == null) {
        break missingId;
      }

      id = R.id.tv_r3;
      TextView tvR3 = rootView.findViewById(id);
      if (tvR3 == null) {
        break missingId;
      }

      id = R.id.tv_r4;
      TextView tvR4 = rootView.findViewById(id);
      if (tvR4 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null.
      return new DialogVipCloseBinding((FrameLayout) rootView, ivClose, ivDotL1, ivDotL2, ivDotL3,
          ivDotL4, ivDotL5, ivDotR1, ivDotR2, ivDotR3, ivDotR4, ivHeader, ivSubmit, ivVipIcon,
          llContent, tvExit, tvL1, tvL2, tvL3, tvL4, tvL5, tvR1, tvR2, tvR3, tvR4);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name, and that
    // exception replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as a NullPointerException with the resource name, never as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

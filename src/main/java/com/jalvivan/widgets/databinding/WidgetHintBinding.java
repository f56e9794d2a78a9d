/*
 * Holds typed references to the views of the widget_hint layout, which is rooted at a FrameLayout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind finds each child by
 * ID and hands them all to the private constructor, so every public field is non-null for the life
 * of the binding. If any ID is not found, bind stops at that ID and throws a NullPointerException
 * naming it.
 */
package com.jalvivan.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.widgets.R;

public final class WidgetHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoad;

  @NonNull
  public final FrameLayout flMaskLoad;

  @NonNull
  public final ProgressBar hintLoad;

  @NonNull
  public final ImageView ivHintIcon;

  @NonNull
  public final TextView ivHintSubText;

  @NonNull
  public final TextView ivHintText;

  @NonNull
  public final LinearLayout llLoad;

  private WidgetHintBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoad,
      @NonNull FrameLayout flMaskLoad, @NonNull ProgressBar hintLoad, @NonNull ImageView ivHintIcon,
      @NonNull TextView ivHintSubText, @NonNull TextView ivHintText, @NonNull LinearLayout llLoad) {
    this.rootView = rootView;
    this.flLoad = flLoad;
    this.flMaskLoad = flMaskLoad;
    this.hintLoad = hintLoad;
    this.ivHintIcon = ivHintIcon;
    this.ivHintSubText = ivHintSubText;
    this.ivHintText = ivHintText;
    this.llLoad = llLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies the root's layout parameters
    // here. Attaching is done by addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.widget_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out of the block leaves id holding the ID
    // that was not found.
    missingId: {
      id = R.id.fl_load;
      FrameLayout flLoad = rootView.findViewById(id);
      if (flLoad == null) {
        break missingId;
      }

      id = R.id.fl_mask_load;
      FrameLayout flMaskLoad = rootView.findViewById(id);
      if (flMaskLoad == null) {
        break missingId;
      }

      id = R.id.hint_load;
      ProgressBar hintLoad = rootView.findViewById(id);
      if (hintLoad == null) {
        break missingId;
      }

      id = R.id.iv_hint_icon;
      ImageView ivHintIcon = rootView.findViewById(id);
      if (ivHintIcon == null) {
        break missingId;
      }

      id = R.id.iv_hint_sub_text;
      TextView ivHintSubText = rootView.findViewById(id);
      if (ivHintSubText == null) {
        break missingId;
      }

      id = R.id.iv_hint_text;
      TextView ivHintText = rootView.findViewById(id);
      if (ivHintText == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = rootView.findViewById(id);
      if (llLoad == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new WidgetHintBinding((FrameLayout) rootView, flLoad, flMaskLoad, hintLoad, ivHintIcon,
          ivHintSubText, ivHintText, llLoad);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

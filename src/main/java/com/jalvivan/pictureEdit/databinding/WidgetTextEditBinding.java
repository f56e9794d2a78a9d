/*
 * Binds the widget_text_edit layout: under a LinearLayout root it finds a ColorListView, an
 * EditText, two ImageViews and a nested LinearLayout by id. inflate builds the tree and hands its
 * root to bind. bind checks colorEdit, et_input, iv_clear, iv_submit and ll_input in that order
 * and throws naming the first one absent. The holder is created only after all five lookups
 * succeed, and its fields are final, so each reference stays non-null and tied to that one tree.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.ColorListView;
import com.jalvivan.pictureEdit.R;

public final class WidgetTextEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorListView colorEdit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final LinearLayout llInput;

  private WidgetTextEditBinding(@NonNull LinearLayout rootView, @NonNull ColorListView colorEdit,
      @NonNull EditText etInput, @NonNull ImageView ivClear, @NonNull ImageView ivSubmit,
      @NonNull LinearLayout llInput) {
    this.rootView = rootView;
    this.colorEdit = colorEdit;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivSubmit = ivSubmit;
    this.llInput = llInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no container LayoutParams, left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when asked, the root is added to the parent before it is bound.
    View root = inflater.inflate(R.layout.widget_text_edit, parent, false);
    // addView is called on parent here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTextEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.colorEdit;
      ColorListView colorEdit = rootView.findViewById(id);
      if (colorEdit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even if all five children exist.
      return new WidgetTextEditBinding((LinearLayout) rootView, colorEdit, etInput, ivClear,
          ivSubmit, llInput);
    }
    // For example, if iv_clear and ll_input are both missing, the message names iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

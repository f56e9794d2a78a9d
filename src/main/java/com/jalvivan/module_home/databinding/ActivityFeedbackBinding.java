/*
 * Binds the feedback form layout, whose root is a ConstraintLayout, to typed fields for the submit
 * button, two edit fields, their title labels and the title bar. inflate builds the tree from
 * R.layout.activity_feedback and delegates to bind. bind fails fast with an exception naming the
 * first required id it cannot find. Two fields refer to the root: rootView_ backs getRoot, and the
 * public rootView exposes the same object to callers.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.widgets.bamUI.BamTextView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here as it passes to the public rootView
   * field.
   */
  private final ConstraintLayout rootView_;

  public final BamTextView btnSubmit;

  public final EditText etContext;

  public final EditText etPhone;

  /**
   * Refers to the very view that getRoot returns, not to a separate child found by id.
   */
  public final ConstraintLayout rootView;

  public final TitleBar titleBar;

  public final TextView tvTitleContext;

  public final TextView tvTitlePhone;

  /**
   * Private; bind is the only caller and passes non-null views.
   */
  private ActivityFeedbackBinding(ConstraintLayout rootView_, BamTextView btnSubmit,
      EditText etContext, EditText etPhone, ConstraintLayout rootView, TitleBar titleBar,
      TextView tvTitleContext, TextView tvTitlePhone) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.etContext = etContext;
    this.etPhone = etPhone;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTitleContext = tvTitleContext;
    this.tvTitlePhone = tvTitlePhone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where to place the root.
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent adds the view to parent afterwards,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in order and, at the first miss, jumps past the constructor call
   * with id still set to that view's id.
   */
  public static ActivityFeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      BamTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_context;
      EditText etContext = rootView.findViewById(id);
      if (etContext == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so no lookup or null check is done for it; the
      // cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title_context;
      TextView tvTitleContext = rootView.findViewById(id);
      if (tvTitleContext == null) {
        break missingId;
      }

      id = R.id.tv_title_phone;
      TextView tvTitlePhone = rootView.findViewById(id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      // The first argument and rootView1 are the same object, so getRoot() and the rootView field
      // always agree.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etContext,
          etPhone, rootView1, titleBar, tvTitleContext, tvTitlePhone);
    }
    // Only a break reaches this line, so the message names the first required view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

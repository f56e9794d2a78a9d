/*
 * Base type for the login layout's binding. It exposes six views of the login screen as final
 * public fields and holds the LoginActivity that clicks are routed to. The fields are set once in
 * the constructor. The activity is set through the abstract setView, whose implementation also
 * schedules a rebind. Every inflate and bind overload resolves R.layout.activity_login, and the
 * short forms pass the default binding component.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.LoginActivity;
import com.jalvivan.widgets.HintLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final HintLayout hint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrivacyPolicyState;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * The implementation reads this at click time; while it is null, every click is a no-op.
   */
  @Bindable
  protected LoginActivity mView;

  /**
   * The views arrive already found by mapBindings in the subclass; they are stored once and never
   * reassigned.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etPhone, HintLayout hint, ImageView ivBack,
      ImageView ivPrivacyPolicyState, TextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.hint = hint;
    this.ivBack = ivBack;
    this.ivPrivacyPolicyState = ivPrivacyPolicyState;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  /**
   * Implementations store the activity, mark flag 0x1 dirty, notify BR.view observers and request
   * a rebind.
   */
  public abstract void setView(@Nullable LoginActivity view);

  @Nullable
  public LoginActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

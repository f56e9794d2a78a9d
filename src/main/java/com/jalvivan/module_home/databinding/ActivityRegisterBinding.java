/*
 * Declares the data-binding class for the activity_register layout: fourteen typed view fields, a
 * bindable RegisterActivity reference and static factories. Each inflate overload fills in the
 * default binding component when none is given and ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_register. bind goes through ViewDataBinding.bind with the same layout id. The
 * class is abstract; setView is implemented by the generated Impl, which stores the reference,
 * marks it dirty and notifies observers.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.RegisterActivity;
import com.jalvivan.widgets.bamUI.BamImageView;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrivacyPolicyState;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final BamImageView ivSubmit;

  @NonNull
  public final ImageView ivWechat;

  /**
   * A view field separate from ViewDataBinding's getRoot(); the Impl fills it from slot 0 of its
   * bindings array.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOtherLoginType;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  /**
   * The activity whose click handlers the generated listeners call; it is null until setView runs,
   * and clicks do nothing while it is null.
   */
  @Bindable
  protected RegisterActivity mView;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etPhone, ImageView ivBack, ImageView ivPrivacyPolicyState,
      ImageView ivQq, BamImageView ivSubmit, ImageView ivWechat, ScrollView root, TextView tvLogin,
      TextView tvOtherLoginType, TextView tvPassword, TextView tvPhone, TextView tvPrivacyPolicy,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivPrivacyPolicyState = ivPrivacyPolicyState;
    this.ivQq = ivQq;
    this.ivSubmit = ivSubmit;
    this.ivWechat = ivWechat;
    this.root = root;
    this.tvLogin = tvLogin;
    this.tvOtherLoginType = tvOtherLoginType;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable RegisterActivity view);

  @Nullable
  public RegisterActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which is the same path the one-argument
    // inflate takes.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is given this layout's id; its result is cast, so the cast
    // holds only if it returns a binding of this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}

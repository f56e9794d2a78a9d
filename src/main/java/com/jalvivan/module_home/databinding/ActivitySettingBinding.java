/*
 * Declares the data-binding holder for the activity_setting layout: eight view references plus a
 * bindable SettingActivity variable that click handlers are routed to. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout, and every bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). ActivitySettingBindingImpl supplies setView and the
 * actual listener wiring.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.SettingActivity;

/**
 * Abstract because setView and the rebinding logic live in ActivitySettingBindingImpl.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cosLogin;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView star;

  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Written by the subclass's setView and read by getView. It stays null until setView is called,
   * and the click handling checks for that.
   */
  @Bindable
  protected SettingActivity mView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   * ActivitySettingBindingImpl passes 0.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cosLogin, ImageView ivAvatar, ImageView ivBack, ImageView ivVipState,
      LinearLayout llContent, ImageView star, ImageView tvTitle, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cosLogin = cosLogin;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVipState = ivVipState;
    this.llContent = llContent;
    this.star = star;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  /**
   * Implementations store the activity and schedule a rebind so that clicks reach the new value.
   */
  public abstract void setView(@Nullable SettingActivity view);

  @Nullable
  public SettingActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and goes on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that matches it. The type
    // argument fixes the return type.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast assumes the view was inflated from
    // activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

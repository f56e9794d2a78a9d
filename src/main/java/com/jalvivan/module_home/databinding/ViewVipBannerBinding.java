/*
 * Abstract data-binding type for view_vip_banner. It declares no view fields, so callers use it
 * mainly for its root. Every inflate and bind overload ends in a ViewDataBinding helper that takes
 * the layout id and a binding component. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;

public abstract class ViewVipBannerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the runtime tracks for this binding;
   * ViewVipBannerBindingImpl passes 0.
   */
  protected ViewVipBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is this type only if view_vip_banner is set up as a data-binding layout, which
    // makes the runtime return this type.
    return ViewDataBinding.<ViewVipBannerBinding>inflateInternal(inflater, R.layout.view_vip_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the root is returned
    // detached.
    return ViewDataBinding.<ViewVipBannerBinding>inflateInternal(inflater, R.layout.view_vip_banner, null, false, component);
  }

  public static ViewVipBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked. It holds only if the data-binding runtime maps this layout id to a
    // subclass of this type.
    return (ViewVipBannerBinding)bind(component, view, R.layout.view_vip_banner);
  }
}

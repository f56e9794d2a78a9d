/*
 * Abstract data-binding type for view_vip_pay that exposes four views as final fields: two
 * LinearLayout rows and their ImageView selection boxes. The constructor receives those views
 * already resolved. Every static inflate or bind overload resolves the layout through
 * ViewDataBinding, filling in the default component when none is given. In ViewVipPayBindingImpl,
 * the subclass constructor decides which mapped view lands in which field.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;

public abstract class ViewVipPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlipaySelectionBox;

  @NonNull
  public final ImageView ivWechatSelectionBox;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  protected ViewVipPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlipaySelectionBox, ImageView ivWechatSelectionBox, LinearLayout llAlipay,
      LinearLayout llWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipaySelectionBox = ivAlipaySelectionBox;
    this.ivWechatSelectionBox = ivWechatSelectionBox;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
  }

  @NonNull
  public static ViewVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null when no default has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns this type only if the layout is processed for data binding; otherwise the implicit
    // cast fails.
    return ViewDataBinding.<ViewVipPayBinding>inflateInternal(inflater, R.layout.view_vip_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, returning a detached root.
    return ViewDataBinding.<ViewVipPayBinding>inflateInternal(inflater, R.layout.view_vip_pay, null, false, component);
  }

  public static ViewVipPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVipPayBinding)bind(component, view, R.layout.view_vip_pay);
  }
}

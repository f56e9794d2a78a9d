/*
 * Declares the data binding contract for the function entrance layout. Its fields cover a banner,
 * hint layout, next button, content container and tab list. The toolbar is an included layout
 * exposed as its own LayoutToolBarBinding rather than as a view. The bindable variable mView
 * carries a FunctionEntranceActivity, and subclasses apply it through setView. The inflate and
 * bind overloads all target R.layout.activity_function_entrance, either with DataBindingUtil's
 * default component or, in the deprecated forms, with one supplied by the caller.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.libbasecoreui.databinding.LayoutToolBarBinding;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.deprecated.FunctionEntranceActivity;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.bamUI.BamImageView;
import com.youth.banner.Banner;

public abstract class ActivityFunctionEntranceBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final HintLayout hint;

  @NonNull
  public final BamImageView ivNext;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView tabList;

  /**
   * A nested binding, not a view. Its own views are reached through it, and it is rebound along
   * with this binding.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  /**
   * The layout variable named view. It stays null until setView is called.
   */
  @Bindable
  protected FunctionEntranceActivity mView;

  /**
   * The caller passes _localFieldCount together with views taken from the mapped tree. An included
   * toolbar counts as a watched field in the subclass.
   */
  protected ActivityFunctionEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, HintLayout hint, BamImageView ivNext,
      LinearLayout llContent, RecyclerView tabList, LayoutToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.hint = hint;
    this.ivNext = ivNext;
    this.llContent = llContent;
    this.tabList = tabList;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses store the value and request a rebind.
   */
  public abstract void setView(@Nullable FunctionEntranceActivity view);

  @Nullable
  public FunctionEntranceActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this returns a binding for the function entrance layout
    // whatever the caller wanted to inflate.
    return ViewDataBinding.<ActivityFunctionEntranceBinding>inflateInternal(inflater, R.layout.activity_function_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are hard-coded, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityFunctionEntranceBinding>inflateInternal(inflater, R.layout.activity_function_entrance, null, false, component);
  }

  public static ActivityFunctionEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree for this layout id and casts the result to this type.
    return (ActivityFunctionEntranceBinding)bind(component, view, R.layout.activity_function_entrance);
  }
}

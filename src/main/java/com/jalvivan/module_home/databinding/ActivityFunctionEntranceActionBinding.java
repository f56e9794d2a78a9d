/*
 * Declares the data binding contract for the function entrance action layout: non-null view fields
 * plus one bindable variable, mView, of the FunctionEntranceActionActivity type. Subclasses
 * implement setView and decide what a change to that variable does. The static inflate and bind
 * overloads all resolve to ViewDataBinding with R.layout.activity_function_entrance_action. The
 * overloads without a component use DataBindingUtil's default component, while the deprecated ones
 * accept a component explicitly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.deprecated.FunctionEntranceActionActivity;
import com.jalvivan.widgets.HintLayout;

public abstract class ActivityFunctionEntranceActionBinding extends ViewDataBinding {
  @NonNull
  public final HintLayout hint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the variable named view in the layout. It is null until setView is called, and getView
   * returns it unchanged.
   */
  @Bindable
  protected FunctionEntranceActionActivity mView;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view references are stored as given, so the caller must pass them from the mapped tree.
   */
  protected ActivityFunctionEntranceActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HintLayout hint, ImageView ivBack, ImageView ivImg,
      LinearLayout llContent, RecyclerView tabList, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.tabList = tabList;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the value in mView and schedule a rebind.
   */
  public abstract void setView(@Nullable FunctionEntranceActionActivity view);

  @Nullable
  public FunctionEntranceActionActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityFunctionEntranceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionEntranceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. root and attachToRoot are passed through, so whether the result
    // is attached follows the arguments.
    return ViewDataBinding.<ActivityFunctionEntranceActionBinding>inflateInternal(inflater, R.layout.activity_function_entrance_action, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFunctionEntranceActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionEntranceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are hard-coded, so the root is returned detached.
    return ViewDataBinding.<ActivityFunctionEntranceActionBinding>inflateInternal(inflater, R.layout.activity_function_entrance_action, null, false, component);
  }

  public static ActivityFunctionEntranceActionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionEntranceActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id and casts the result to this
    // type.
    return (ActivityFunctionEntranceActionBinding)bind(component, view, R.layout.activity_function_entrance_action);
  }
}

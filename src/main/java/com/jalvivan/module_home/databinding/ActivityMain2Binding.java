/*
 * Base type for the activity_main2 binding. It exposes the RecyclerView as a final field and holds
 * the MainActivity2 that receives clicks. The activity is changed only through the abstract
 * setView. Every inflate and bind overload resolves R.layout.activity_main2, and the short forms
 * pass DataBindingUtil's default component.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.MainActivity2;

public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The implementation reads this at click time; while it is null, every click is ignored.
   */
  @Bindable
  protected MainActivity2 mView;

  /**
   * The implementation takes recycler from binding slot 5; it is stored once and never reassigned.
   */
  protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  /**
   * Implementations store the activity, mark flag 0x1, notify BR.view observers and request a
   * rebind.
   */
  public abstract void setView(@Nullable MainActivity2 view);

  @Nullable
  public MainActivity2 getView() {
    return mView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, null, false, component);
  }

  public static ActivityMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an activity_main2 layout.
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main2);
  }
}

/*
 * Declares the data-binding type for fragment_portrait: two ImageView fields and static factories
 * that all route to ViewDataBinding's inflate or bind with that layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The subclass does the view lookup and
 * fills the fields, and no bindable variables are declared.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;

public abstract class FragmentPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView swyj;

  @NonNull
  public final ImageView ylxj;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentPortraitBindingImpl passes 0.
   */
  protected FragmentPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView swyj, ImageView ylxj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swyj = swyj;
    this.ylxj = ylxj;
  }

  @NonNull
  public static FragmentPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_portrait and returns its binding; attachToRoot decides
    // whether the tree is added to root.
    return ViewDataBinding.<FragmentPortraitBinding>inflateInternal(inflater, R.layout.fragment_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPortraitBinding>inflateInternal(inflater, R.layout.fragment_portrait, null, false, component);
  }

  public static FragmentPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_portrait.
    return (FragmentPortraitBinding)bind(component, view, R.layout.fragment_portrait);
  }
}

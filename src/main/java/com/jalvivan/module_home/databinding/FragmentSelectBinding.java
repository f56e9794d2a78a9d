/*
 * Declares the data-binding type for fragment_select: the same two ImageView fields as the
 * portrait binding, plus a bindable SelectFragment host in mView. Callers set the host through
 * setView, which the subclass implements, and read it back with getView. The static inflate and
 * bind overloads all route to ViewDataBinding with R.layout.fragment_select, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.fragment.SelectFragment;

public abstract class FragmentSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView swyj;

  @NonNull
  public final ImageView ylxj;

  @Bindable
  protected SelectFragment mView;

  protected FragmentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView swyj, ImageView ylxj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swyj = swyj;
    this.ylxj = ylxj;
  }

  /**
   * Abstract; the subclass decides how storing the host triggers rebinding, and the annotation
   * allows a null host.
   */
  public abstract void setView(@Nullable SelectFragment View);

  @Nullable
  public SelectFragment getView() {
    return mView;
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the returned binding is for the
    // layout root either way.
    return ViewDataBinding.<FragmentSelectBinding>inflateInternal(inflater, R.layout.fragment_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectBinding>inflateInternal(inflater, R.layout.fragment_select, null, false, component);
  }

  public static FragmentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_select.
    return (FragmentSelectBinding)bind(component, view, R.layout.fragment_select);
  }
}

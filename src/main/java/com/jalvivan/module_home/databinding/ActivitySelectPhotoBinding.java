/*
 * Declares the data-binding class for the activity_select_photo layout, with ten typed view fields
 * and a bindable SelectPhotoActivity reference. Each inflate overload supplies the default
 * component when none is given and delegates to ViewDataBinding.inflateInternal with
 * R.layout.activity_select_photo. bind delegates to ViewDataBinding.bind with the same id and
 * casts the result. setView is left to the generated Impl.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity;

public abstract class ActivitySelectPhotoBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout cslAlbum;

  @NonNull
  public final FrameLayout flLoad;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listPhotoAlbum;

  /**
   * A child found by id, not the layout root; the Impl keeps the root FrameLayout in its own
   * field.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so only View methods are available on it; the Impl gives it the click that
   * calls onClickOfHideMenu.
   */
  @NonNull
  public final View viewMask;

  /**
   * The activity that receives this layout's clicks; it stays null until setView runs.
   */
  @Bindable
  protected SelectPhotoActivity mView;

  protected ActivitySelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout cslAlbum, FrameLayout flLoad, ImageView ivBack, ImageView ivRightIcon,
      RecyclerView list, RecyclerView listPhotoAlbum, LinearLayout llRoot, ProgressBar pbLoad,
      TextView tvTitle, View viewMask) {
    // The Impl passes 0 for _localFieldCount, as it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cslAlbum = cslAlbum;
    this.flLoad = flLoad;
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.list = list;
    this.listPhotoAlbum = listPhotoAlbum;
    this.llRoot = llRoot;
    this.pbLoad = pbLoad;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
  }

  public abstract void setView(@Nullable SelectPhotoActivity view);

  @Nullable
  public SelectPhotoActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPhotoBinding>inflateInternal(inflater, R.layout.activity_select_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, the same path the one-argument inflate takes.
    return ViewDataBinding.<ActivitySelectPhotoBinding>inflateInternal(inflater, R.layout.activity_select_photo, null, false, component);
  }

  public static ActivitySelectPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast, so this holds only if ViewDataBinding.bind returns a
    // binding of this type.
    return (ActivitySelectPhotoBinding)bind(component, view, R.layout.activity_select_photo);
  }
}

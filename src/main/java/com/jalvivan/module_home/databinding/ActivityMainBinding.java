/*
 * Base type for the activity_main binding. It exposes thirteen views of the main screen as final
 * fields: a Banner, eight FrameLayouts, two ImageViews and two LinearLayouts. It also holds the
 * MainActivity variable. The views are set once in the constructor from arguments a subclass
 * supplies, and the variable changes only through the abstract setView. Every inflate and bind
 * overload resolves R.layout.activity_main, and the short forms pass DataBindingUtil's default
 * component.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.MainActivity;
import com.youth.banner.Banner;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flAiFaceChange;

  @NonNull
  public final FrameLayout flCutout;

  @NonNull
  public final FrameLayout flFunComics;

  @NonNull
  public final FrameLayout flFunPainting;

  @NonNull
  public final FrameLayout flFunRepair;

  @NonNull
  public final FrameLayout flFunSketch;

  @NonNull
  public final FrameLayout flVideoEdit;

  @NonNull
  public final FrameLayout flVideoEdit2;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMakeups;

  @NonNull
  public final LinearLayout llNavSetting;

  @NonNull
  public final LinearLayout llNavVip;

  /**
   * Only getView reads this here; it is assigned by the subclass's setView.
   */
  @Bindable
  protected MainActivity mView;

  /**
   * The arguments are stored in parameter order, each already cast to its field's type by the
   * subclass, and they are never reassigned.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout flAiFaceChange, FrameLayout flCutout, FrameLayout flFunComics,
      FrameLayout flFunPainting, FrameLayout flFunRepair, FrameLayout flFunSketch,
      FrameLayout flVideoEdit, FrameLayout flVideoEdit2, ImageView ivEdit, ImageView ivMakeups,
      LinearLayout llNavSetting, LinearLayout llNavVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flAiFaceChange = flAiFaceChange;
    this.flCutout = flCutout;
    this.flFunComics = flFunComics;
    this.flFunPainting = flFunPainting;
    this.flFunRepair = flFunRepair;
    this.flFunSketch = flFunSketch;
    this.flVideoEdit = flVideoEdit;
    this.flVideoEdit2 = flVideoEdit2;
    this.ivEdit = ivEdit;
    this.ivMakeups = ivMakeups;
    this.llNavSetting = llNavSetting;
    this.llNavVip = llNavVip;
  }

  /**
   * Left abstract so the subclass can record the activity and schedule whatever rebinding its
   * layout needs.
   */
  public abstract void setView(@Nullable MainActivity view);

  @Nullable
  public MainActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is cast to this type, so that
    // layout must be bound to ActivityMainBinding.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

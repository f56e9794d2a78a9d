/*
 * Declares the typed view fields and the bindable view variable for the effect-share layout. It
 * also provides static factories that go through the data binding library instead of direct view
 * lookups. A subclass constructor fills the final fields once; mView is the only mutable state and
 * is written through setView. The inflate and bind overloads without a component argument forward
 * to the ones that take DataBindingUtil's default component. Every path therefore ends in
 * inflateInternal or the library's bind with R.layout.activity_effect_share. The toolbar field
 * holds the binding of an included layout rather than a view.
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

import com.jalvivan.libbasecoreui.databinding.LayoutToolBarBinding;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.deprecated.EffectShareActivity;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.RatioFrameLayout;

public abstract class ActivityEffectShareBinding extends ViewDataBinding {
  @NonNull
  public final RatioFrameLayout flAd;

  @NonNull
  public final HintLayout hint;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShareCircle;

  @NonNull
  public final ImageView ivShareMore;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSaveTag;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RatioFrameLayout rfCover;

  /**
   * A binding object for the included tool bar layout, not a view; its own fields reach the tool
   * bar's views.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitleNext;

  @NonNull
  public final TextView tvTitleShare;

  /**
   * Backing field for getView; protected so the concrete setView can assign it.
   */
  @Bindable
  protected EffectShareActivity mView;

  /**
   * _localFieldCount tells the library how many observable fields the subclass tracks; the other
   * arguments are the resolved views, stored in the order given.
   */
  protected ActivityEffectShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioFrameLayout flAd, HintLayout hint, ImageView ivCover, ImageView ivShareCircle,
      ImageView ivShareMore, ImageView ivShareQq, ImageView ivShareWechat, LinearLayout llContent,
      LinearLayout llSaveTag, LinearLayout llShare, RatioFrameLayout rfCover,
      LayoutToolBarBinding toolbar, TextView tvNext, TextView tvTitleNext, TextView tvTitleShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.hint = hint;
    this.ivCover = ivCover;
    this.ivShareCircle = ivShareCircle;
    this.ivShareMore = ivShareMore;
    this.ivShareQq = ivShareQq;
    this.ivShareWechat = ivShareWechat;
    this.llContent = llContent;
    this.llSaveTag = llSaveTag;
    this.llShare = llShare;
    this.rfCover = rfCover;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvTitleNext = tvTitleNext;
    this.tvTitleShare = tvTitleShare;
  }

  /**
   * The concrete binding implements this and stores the activity in mView.
   */
  public abstract void setView(@Nullable EffectShareActivity view);

  @Nullable
  public EffectShareActivity getView() {
    // Null until setView has been called with an activity.
    return mView;
  }

  @NonNull
  public static ActivityEffectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEffectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id and the attach choice to the library, which inflates the layout and
    // returns its binding, typed here as this class.
    return ViewDataBinding.<ActivityEffectShareBinding>inflateInternal(inflater, R.layout.activity_effect_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEffectShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEffectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: root is null and attachToRoot false, so the caller adds the returned root
    // view itself.
    return ViewDataBinding.<ActivityEffectShareBinding>inflateInternal(inflater, R.layout.activity_effect_share, null, false, component);
  }

  public static ActivityEffectShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEffectShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of an already inflated view of this layout and narrows the
    // result to this type.
    return (ActivityEffectShareBinding)bind(component, view, R.layout.activity_effect_share);
  }
}

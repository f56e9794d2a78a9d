/*
 * Declares the data-binding holder for activity_vip_member: sixteen public view references, two of
 * which are bindings of included layouts, plus a bindable VIPMemberActivity. The inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout, and the bind overloads end in
 * ViewDataBinding.bind. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass has to implement setView.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.VIPMemberActivity;
import com.jalvivan.widgets.RatioFrameLayout;
import com.jalvivan.widgets.bamUI.BamTextView;
import com.youth.banner.Banner;

/**
 * Abstract because setView has no body here.
 */
public abstract class ActivityVipMemberBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final FrameLayout flCombo;

  @NonNull
  public final FrameLayout flComboLoad;

  /**
   * inBanner and inPay are bindings of included layouts, so their views are reached through them
   * rather than directly on this class.
   */
  @NonNull
  public final ViewVipBannerBinding inBanner;

  @NonNull
  public final ViewVipPayBinding inPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BamTextView ivSubmit;

  @NonNull
  public final RecyclerView listCombo;

  @NonNull
  public final FrameLayout llBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pbCombo;

  @NonNull
  public final RatioFrameLayout rflBanner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final View viewLine;

  /**
   * Read by getView and expected to be written by the subclass's setView. It is null until then.
   */
  @Bindable
  protected VIPMemberActivity mView;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields it
   * tracks.
   */
  protected ActivityVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout cslRoot, FrameLayout flCombo, FrameLayout flComboLoad,
      ViewVipBannerBinding inBanner, ViewVipPayBinding inPay, ImageView ivBack, BamTextView ivSubmit,
      RecyclerView listCombo, FrameLayout llBack, LinearLayout llContent, ProgressBar pbCombo,
      RatioFrameLayout rflBanner, ScrollView scrollView, TextView tvExplanation, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cslRoot = cslRoot;
    this.flCombo = flCombo;
    this.flComboLoad = flComboLoad;
    this.inBanner = inBanner;
    this.inPay = inPay;
    this.ivBack = ivBack;
    this.ivSubmit = ivSubmit;
    this.listCombo = listCombo;
    this.llBack = llBack;
    this.llContent = llContent;
    this.pbCombo = pbCombo;
    this.rflBanner = rflBanner;
    this.scrollView = scrollView;
    this.tvExplanation = tvExplanation;
    this.viewLine = viewLine;
  }

  /**
   * Left to the subclass, which stores the activity for use in bindings.
   */
  public abstract void setView(@Nullable VIPMemberActivity view);

  @Nullable
  public VIPMemberActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and goes on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_vip_member and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityVipMemberBinding>inflateInternal(inflater, R.layout.activity_vip_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so placing the root is the caller's job.
    return ViewDataBinding.<ActivityVipMemberBinding>inflateInternal(inflater, R.layout.activity_vip_member, null, false, component);
  }

  public static ActivityVipMemberBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_vip_member.
    return (ActivityVipMemberBinding)bind(component, view, R.layout.activity_vip_member);
  }
}

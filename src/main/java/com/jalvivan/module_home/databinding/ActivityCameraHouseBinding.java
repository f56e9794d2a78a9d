/*
 * Abstract data binding for the camera-house layout, exposing the back button, two radio buttons,
 * their group and the pager as final non-null fields, plus a bindable CameraHouseActivity
 * variable. CameraHouseActivity calls setView with itself and reads these fields through mBinding
 * to set up the pager and listeners. The inflate overloads pass R.layout.activity_camera_house to
 * inflateInternal with either DataBindingUtil's default component or one the caller gives, and
 * bind wraps a view already inflated from that layout.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.libbasecoreui.widget.NoScrollViewPager;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.CameraHouseActivity;

/**
 * The radio button ids are also what CameraHouseActivity compares against to pick a page.
 */
public abstract class ActivityCameraHouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton radioBtn1;

  @NonNull
  public final RadioButton radioBtn2;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * CameraHouseActivity changes pages on this pager only through setCurrentItem, from the radio
   * group.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Written only by setView in a subclass; getView returns it as is and may return null before
   * that.
   */
  @Bindable
  protected CameraHouseActivity mView;

  /**
   * Views arrive already located in the inflated tree, in the order the subclass passes them.
   */
  protected ActivityCameraHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RadioButton radioBtn1, RadioButton radioBtn2, RadioGroup radioGroup,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioGroup = radioGroup;
    this.viewpager = viewpager;
  }

  public abstract void setView(@Nullable CameraHouseActivity view);

  @Nullable
  public CameraHouseActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityCameraHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through, so the result can be attached at once or left for the
    // caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraHouseBinding>inflateInternal(inflater, R.layout.activity_camera_house, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the caller adds the returned root
    // view itself.
    return ViewDataBinding.<ActivityCameraHouseBinding>inflateInternal(inflater, R.layout.activity_camera_house, null, false, component);
  }

  public static ActivityCameraHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_camera_house.
    return (ActivityCameraHouseBinding)bind(component, view, R.layout.activity_camera_house);
  }
}

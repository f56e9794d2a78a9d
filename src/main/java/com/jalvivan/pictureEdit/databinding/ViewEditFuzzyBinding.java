/*
 * Binds the view_edit_fuzzy layout, rooted in a LinearLayout, to typed references for two sliders
 * and a title bar; both inflate overloads end in bind, which resolves slideIntensity, slideRadius
 * and titleBar by id in that order.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.EditTitleBarView;
import com.jalvivan.pictureEdit.R;
import com.jalvivan.pictureEdit.SliderView;

public final class ViewEditFuzzyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SliderView slideIntensity;

  @NonNull
  public final SliderView slideRadius;

  @NonNull
  public final EditTitleBarView titleBar;

  private ViewEditFuzzyBinding(@NonNull LinearLayout rootView,
      @NonNull SliderView slideIntensity, @NonNull SliderView slideRadius,
      @NonNull EditTitleBarView titleBar) {
    this.rootView = rootView;
    this.slideIntensity = slideIntensity;
    this.slideRadius = slideRadius;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditFuzzyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditFuzzyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when asked, the root is added to the parent before bind runs, so
    // a failed lookup in bind leaves it there.
    View root = inflater.inflate(R.layout.view_edit_fuzzy, parent, false);
    // A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditFuzzyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that child's id; for
    // example, if slideRadius alone is absent, the message ends in id/slideRadius and titleBar is
    // never searched.
    missingId: {
      id = R.id.slideIntensity;
      // findViewById infers the SliderView type, so a view of another type under this id throws
      // ClassCastException here.
      SliderView slideIntensity = rootView.findViewById(id);
      if (slideIntensity == null) {
        break missingId;
      }

      id = R.id.slideRadius;
      SliderView slideRadius = rootView.findViewById(id);
      if (slideRadius == null) {
        break missingId;
      }

      id = R.id.titleBar;
      EditTitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ViewEditFuzzyBinding((LinearLayout) rootView, slideIntensity, slideRadius,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

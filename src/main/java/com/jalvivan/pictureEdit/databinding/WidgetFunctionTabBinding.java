/*
 * Gives typed access to three views of the widget_function_tab layout, a LinearLayout, a
 * HorizontalScrollView and a SliderView, under a root that must itself be a LinearLayout. Both
 * inflate overloads create the layout and pass its root to bind, which finds each child by id and
 * either builds the holder or throws naming the first id not found. The fields are final and set
 * once, so a holder stays tied to the tree it was bound from.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.R;
import com.jalvivan.pictureEdit.SliderView;

public final class WidgetFunctionTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SliderView slide;

  private WidgetFunctionTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull HorizontalScrollView scrollView, @NonNull SliderView slide) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.slide = slide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFunctionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFunctionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_function_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFunctionTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slide;
      SliderView slide = rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new WidgetFunctionTabBinding((LinearLayout) rootView, llContent, scrollView, slide);
    }
    // Reached only through a break, with id left at the failed lookup; if both scrollView and
    // slide are absent, scrollView is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_edit_rotate layout, rooted in a LinearLayout, to typed slide, tab and titleBar
 * references; inflate creates the tree and bind resolves the three children by id in that order,
 * failing on the first one absent.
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
import com.jalvivan.pictureEdit.FunctionTabView;
import com.jalvivan.pictureEdit.R;
import com.jalvivan.pictureEdit.SliderView;

public final class ViewEditRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SliderView slide;

  @NonNull
  public final FunctionTabView tab;

  @NonNull
  public final EditTitleBarView titleBar;

  private ViewEditRotateBinding(@NonNull LinearLayout rootView, @NonNull SliderView slide,
      @NonNull FunctionTabView tab, @NonNull EditTitleBarView titleBar) {
    this.rootView = rootView;
    this.slide = slide;
    this.tab = tab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView keeps inflate's result the layout root; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_edit_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditRotateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the child that failed; for example, if only tab is absent, the
    // message ends in id/tab and titleBar is not searched.
    missingId: {
      id = R.id.slide;
      // The SliderView type is inferred from the assignment, so a view of another type under this
      // id throws ClassCastException.
      SliderView slide = rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.tab;
      FunctionTabView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titleBar;
      EditTitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ViewEditRotateBinding((LinearLayout) rootView, slide, tab, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

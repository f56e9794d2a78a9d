/*
 * Binds the view_edit_graffiti layout to typed graffiti and titleBar references under its
 * LinearLayout root; callers either inflate it here or pass an already inflated root to bind.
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
import com.jalvivan.pictureEdit.GraffitiView;
import com.jalvivan.pictureEdit.R;

public final class ViewEditGraffitiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GraffitiView graffiti;

  @NonNull
  public final EditTitleBarView titleBar;

  private ViewEditGraffitiBinding(@NonNull LinearLayout rootView, @NonNull GraffitiView graffiti,
      @NonNull EditTitleBarView titleBar) {
    this.rootView = rootView;
    this.graffiti = graffiti;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand below so inflate returns the
    // layout root, and addView on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_edit_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditGraffitiBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error names: graffiti is checked before titleBar.
    missingId: {
      id = R.id.graffiti;
      GraffitiView graffiti = rootView.findViewById(id);
      if (graffiti == null) {
        break missingId;
      }

      id = R.id.titleBar;
      EditTitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ViewEditGraffitiBinding((LinearLayout) rootView, graffiti, titleBar);
    }
    // getResourceName turns the failed id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

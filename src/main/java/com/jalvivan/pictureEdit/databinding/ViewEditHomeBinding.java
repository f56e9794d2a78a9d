/*
 * Binds the view_edit_home layout to typed navBar and tab references under its LinearLayout root;
 * inflate builds the tree and bind looks each child up by id, failing on the first one not found.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.EditNavView;
import com.jalvivan.pictureEdit.FunctionTabView;
import com.jalvivan.pictureEdit.R;

public final class ViewEditHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditNavView navBar;

  @NonNull
  public final FunctionTabView tab;

  private ViewEditHomeBinding(@NonNull LinearLayout rootView, @NonNull EditNavView navBar,
      @NonNull FunctionTabView tab) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by inflate so the returned view is the layout
    // root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_edit_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the error message below names exactly the child
    // that failed.
    missingId: {
      id = R.id.navBar;
      EditNavView navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tab;
      FunctionTabView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewEditHomeBinding((LinearLayout) rootView, navBar, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_edit_makeups layout, whose root must be a LinearLayout, to typed funList and
 * titleBar references; inflate builds the view tree and bind looks each child up by id, stopping
 * at the first one not found.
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
import com.jalvivan.pictureEdit.ImgTabListView;
import com.jalvivan.pictureEdit.R;

public final class ViewEditMakeupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImgTabListView funList;

  @NonNull
  public final EditTitleBarView titleBar;

  private ViewEditMakeupsBinding(@NonNull LinearLayout rootView, @NonNull ImgTabListView funList,
      @NonNull EditTitleBarView titleBar) {
    this.rootView = rootView;
    this.funList = funList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditMakeupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditMakeupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not asked to attach, so it returns the layout root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_edit_makeups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditMakeupsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the message names the failing child; if funList is absent,
    // titleBar is never searched.
    missingId: {
      id = R.id.funList;
      ImgTabListView funList = rootView.findViewById(id);
      if (funList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      EditTitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewEditMakeupsBinding((LinearLayout) rootView, funList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

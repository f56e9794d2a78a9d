/*
 * Binds the view_edit_deform layout, a LinearLayout root holding a FunctionTabView with id tab and
 * an EditTitleBarView with id titleBar. inflate creates the layout, optionally adds it to a parent
 * and hands the root to bind. bind finds both views in that order and throws a
 * NullPointerException naming the first one absent. The private constructor only stores the root
 * and the two views.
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

public final class ViewEditDeformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FunctionTabView tab;

  @NonNull
  public final EditTitleBarView titleBar;

  private ViewEditDeformBinding(@NonNull LinearLayout rootView, @NonNull FunctionTabView tab,
      @NonNull EditTitleBarView titleBar) {
    this.rootView = rootView;
    this.tab = tab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditDeformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditDeformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root, so bind and the LinearLayout cast
    // apply to it rather than to the parent.
    View root = inflater.inflate(R.layout.view_edit_deform, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditDeformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so leaving the block reports the id of whichever view came
    // back null.
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewEditDeformBinding((LinearLayout) rootView, tab, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

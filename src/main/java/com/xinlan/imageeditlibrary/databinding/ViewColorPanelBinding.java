/*
 * Binds the colour panel layout, a RelativeLayout root with a single ImageView, colorPanelView.
 * inflate inflates the layout and passes the root to bind. bind looks up the ImageView and builds
 * the binding, or throws a NullPointerException naming color_panel_view when it is missing.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class ViewColorPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colorPanelView;

  private ViewColorPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView colorPanelView) {
    this.rootView = rootView;
    this.colorPanelView = colorPanelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view; it is added to parent below only
    // on request, and a null parent with true throws.
    View root = inflater.inflate(R.layout.view_color_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.color_panel_view;
      // A view with this id that is not an ImageView throws ClassCastException, not the
      // missing-view exception.
      ImageView colorPanelView = rootView.findViewById(id);
      if (colorPanelView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout, the type getRoot returns.
      return new ViewColorPanelBinding((RelativeLayout) rootView, colorPanelView);
    }
    // The only id that can be reported here is color_panel_view, turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

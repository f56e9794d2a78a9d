/*
 * Binds the sticker panel layout, a LinearLayout root holding two RecyclerViews, list and rvTag.
 * Both inflate overloads pass the inflated root to bind. bind finds list and then rvTag, and
 * builds the binding only if both exist; otherwise it throws a NullPointerException naming the
 * first one missing.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class StickUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView rvTag;

  private StickUiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.list = list;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent only through the check below, when attachToParent is true; with
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.stick_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickUiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The filter-list binding also uses R.id.list. Each lookup searches only its own root's
      // subtree, so the two bindings do not find each other's views.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      // Reached only after list was found, so rv_tag is reported only when it is the sole missing
      // view or list is present.
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      // Expects the layout root to be a LinearLayout; any other type throws ClassCastException.
      return new StickUiBinding((LinearLayout) rootView, list, rvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

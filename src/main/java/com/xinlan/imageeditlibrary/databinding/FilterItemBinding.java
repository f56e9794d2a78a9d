/*
 * Inflates the filter_item layout, or wraps a view already inflated from it, and holds its
 * LinearLayout root plus the children with ids filter_bg, filter_icon and filter_name. The ids and
 * field types match those in CropItemBinding, but the layout inflated is a different one. Both
 * inflate overloads pass the root to bind. bind fills every field or throws naming the first id it
 * could not find.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterBg;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterName;

  private FilterItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterBg,
      @NonNull ImageView filterIcon, @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterBg = filterBg;
    this.filterIcon = filterIcon;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the layout root instead of parent, and parent is
    // still used for the root's LayoutParams.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if only filter_name is absent, id is R.id.filter_name at the
      // break and that name is reported.
      id = R.id.filter_bg;
      LinearLayout filterBg = rootView.findViewById(id);
      if (filterBg == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = rootView.findViewById(id);
      if (filterName == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout.
      return new FilterItemBinding((LinearLayout) rootView, filterBg, filterIcon, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

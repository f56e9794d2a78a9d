/*
 * Inflates the crop_item layout, or wraps a view already inflated from it, and holds its
 * LinearLayout root plus three children found by id: filter_bg, filter_icon and filter_name. Both
 * inflate overloads route through bind. bind checks each lookup and throws NullPointerException
 * naming the first absent id, so a returned object never holds a null field.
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

public final class CropItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterBg;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterName;

  private CropItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterBg,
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
  public static CropItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root itself, while parent
    // still supplies matching LayoutParams; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.crop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order: if filter_bg exists but filter_icon does not, id is
      // R.id.filter_icon when the block is left, and that name goes into the message.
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

      // The cast requires the view passed to bind to be a LinearLayout.
      return new CropItemBinding((LinearLayout) rootView, filterBg, filterIcon, filterName);
    }
    // Converts the numeric id to its resource name so the exception names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

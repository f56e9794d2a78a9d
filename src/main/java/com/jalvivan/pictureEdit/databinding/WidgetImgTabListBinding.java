/*
 * Binds the widget_img_tab_list layout: under a LinearLayout root it finds a FrameLayout, two
 * RecyclerViews and a SliderView. inflate builds the tree and passes its root to bind. bind checks
 * fl_load, list, list_tag and slide in that order and throws naming the first one missing. All
 * four references are final, so a holder is tied to the tree it was bound from.
 */
package com.jalvivan.pictureEdit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.pictureEdit.R;
import com.jalvivan.pictureEdit.SliderView;

public final class WidgetImgTabListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLoad;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listTag;

  @NonNull
  public final SliderView slide;

  private WidgetImgTabListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLoad,
      @NonNull RecyclerView list, @NonNull RecyclerView listTag, @NonNull SliderView slide) {
    this.rootView = rootView;
    this.flLoad = flLoad;
    this.list = list;
    this.listTag = listTag;
    this.slide = slide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImgTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImgTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off, so inflate returns the layout root; when attachToParent is true, the
    // parent must then be non-null and receives the root before bind runs.
    View root = inflater.inflate(R.layout.widget_img_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImgTabListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_load;
      FrameLayout flLoad = rootView.findViewById(id);
      if (flLoad == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_tag;
      RecyclerView listTag = rootView.findViewById(id);
      if (listTag == null) {
        break missingId;
      }

      id = R.id.slide;
      SliderView slide = rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new WidgetImgTabListBinding((LinearLayout) rootView, flLoad, list, listTag, slide);
    }
    // If list and list_tag are both missing, the message names list, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_edit_sticker layout so callers get its tab list and title bar as typed fields
 * instead of looking them up by ID. A caller either inflates the layout through one of the inflate
 * methods or passes an existing tree to bind. Both paths end in bind, which finds each required
 * child before the constructor stores it.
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

public final class ViewEditStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImgTabListView funList;

  @NonNull
  public final EditTitleBarView titleBar;

  private ViewEditStickerBinding(@NonNull LinearLayout rootView, @NonNull ImgTabListView funList,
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
  public static ViewEditStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and the root is added by hand only when
    // asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditStickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves the first missing one in it for
    // the error message.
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

      return new ViewEditStickerBinding((LinearLayout) rootView, funList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main editing menu, a HorizontalScrollView root holding seven TextView buttons. Callers
 * get an instance from inflate, which inflates the menu layout and passes its root to bind, or
 * from bind directly on a view that is already inflated. bind checks the buttons in a fixed order
 * and stops at the first one missing, so a binding is only built when every field can be filled.
 * The root is exposed twice, through getRoot and through tools.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageMainMenuBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView btnBeauty;

  @NonNull
  public final TextView btnCrop;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextView btnPaint;

  @NonNull
  public final TextView btnRotate;

  @NonNull
  public final TextView btnStickers;

  @NonNull
  public final TextView btnText;

  /**
   * Holds the same object as rootView: bind takes it from the root with a cast and does no lookup
   * for it.
   */
  @NonNull
  public final HorizontalScrollView tools;

  /**
   * Private, so instances come only from bind, after every TextView argument has been
   * null-checked.
   */
  private FragmentEditImageMainMenuBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView btnBeauty, @NonNull TextView btnCrop, @NonNull TextView btnFilter,
      @NonNull TextView btnPaint, @NonNull TextView btnRotate, @NonNull TextView btnStickers,
      @NonNull TextView btnText, @NonNull HorizontalScrollView tools) {
    this.rootView = rootView;
    this.btnBeauty = btnBeauty;
    this.btnCrop = btnCrop;
    this.btnFilter = btnFilter;
    this.btnPaint = btnPaint;
    this.btnRotate = btnRotate;
    this.btnStickers = btnStickers;
    this.btnText = btnText;
    this.tools = tools;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting parent supply
    // its layout parameters; attaching happens below only on request. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_edit_image_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageMainMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it names the absent view. If
      // several are absent, only the first in this order is reported: beauty, crop, filter, paint,
      // rotate, stickers, text.
      id = R.id.btn_beauty;
      TextView btnBeauty = rootView.findViewById(id);
      if (btnBeauty == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      TextView btnCrop = rootView.findViewById(id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      TextView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_paint;
      TextView btnPaint = rootView.findViewById(id);
      if (btnPaint == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      TextView btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btn_stickers;
      TextView btnStickers = rootView.findViewById(id);
      if (btnStickers == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      // No null check is needed because rootView itself is non-null; a root that is not a
      // HorizontalScrollView throws ClassCastException instead.
      HorizontalScrollView tools = (HorizontalScrollView) rootView;

      return new FragmentEditImageMainMenuBinding((HorizontalScrollView) rootView, btnBeauty,
          btnCrop, btnFilter, btnPaint, btnRotate, btnStickers, btnText, tools);
    }
    // For example, if only btn_crop is absent, the message ends with its full resource name in the
    // form package:id/btn_crop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

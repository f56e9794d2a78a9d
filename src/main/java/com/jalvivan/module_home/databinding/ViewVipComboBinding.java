/*
 * Binds view_vip_combo, a LinearLayout root whose children include a ConstraintLayout, a
 * background View and five TextViews for title, tag, price, unit and original price. bind looks up
 * all seven children by id in declaration order and returns a binding only when every one is
 * found. The inflate overloads create the tree, optionally attach it, and call bind.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.module_home.R;

public final class ViewVipComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslCombo;

  @NonNull
  public final TextView tvComboOriginalPrice;

  @NonNull
  public final TextView tvComboPrice;

  @NonNull
  public final TextView tvComboTag;

  @NonNull
  public final TextView tvComboTitle;

  @NonNull
  public final TextView tvComboUnit;

  /**
   * Typed as a plain View, so any widget with id view_combo_bg satisfies the lookup.
   */
  @NonNull
  public final View viewComboBg;

  private ViewVipComboBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslCombo, @NonNull TextView tvComboOriginalPrice,
      @NonNull TextView tvComboPrice, @NonNull TextView tvComboTag, @NonNull TextView tvComboTitle,
      @NonNull TextView tvComboUnit, @NonNull View viewComboBg) {
    this.rootView = rootView;
    this.cslCombo = cslCombo;
    this.tvComboOriginalPrice = tvComboOriginalPrice;
    this.tvComboPrice = tvComboPrice;
    this.tvComboTag = tvComboTag;
    this.tvComboTitle = tvComboTitle;
    this.tvComboUnit = tvComboUnit;
    this.viewComboBg = viewComboBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned root is the LinearLayout itself; addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.view_vip_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipComboBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.csl_combo;
      ConstraintLayout cslCombo = rootView.findViewById(id);
      if (cslCombo == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence. If csl_combo exists but tv_combo_originalPrice does not,
      // the block is left here, and the exception names tv_combo_originalPrice even if later views
      // are also missing.
      id = R.id.tv_combo_originalPrice;
      TextView tvComboOriginalPrice = rootView.findViewById(id);
      if (tvComboOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_combo_price;
      TextView tvComboPrice = rootView.findViewById(id);
      if (tvComboPrice == null) {
        break missingId;
      }

      id = R.id.tv_combo_tag;
      TextView tvComboTag = rootView.findViewById(id);
      if (tvComboTag == null) {
        break missingId;
      }

      id = R.id.tv_combo_title;
      TextView tvComboTitle = rootView.findViewById(id);
      if (tvComboTitle == null) {
        break missingId;
      }

      id = R.id.tv_combo_unit;
      TextView tvComboUnit = rootView.findViewById(id);
      if (tvComboUnit == null) {
        break missingId;
      }

      id = R.id.view_combo_bg;
      View viewComboBg = rootView.findViewById(id);
      if (viewComboBg == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. Several are TextViews, so swapping two
      // would still compile but bind the wrong views.
      return new ViewVipComboBinding((LinearLayout) rootView, cslCombo, tvComboOriginalPrice,
          tvComboPrice, tvComboTag, tvComboTitle, tvComboUnit, viewComboBg);
    }
    // Runs only after a break, when id holds the lookup that failed. getResourceName turns that id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

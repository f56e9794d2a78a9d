/*
 * Inflates item_result_puzzle and exposes its name text and cover view. inflate creates the view
 * without attaching it, adds it to the parent when asked, and calls bind. bind finds tv_name and
 * then v_cover, and throws naming the first id that is missing.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.module_home.R;

/**
 * View binding for the item_result_puzzle layout: a puzzle tab with its name and frame.
 */
public final class ItemResultPuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vCover;

  private ItemResultPuzzleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull View vCover) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams, with attaching done by hand below.
    View root = inflater.inflate(R.layout.item_result_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultPuzzleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If tv_name exists but v_cover does not, id is v_cover at the break and the message names it.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_cover;
      // Typed as a plain View, so any kind of view with the id v_cover satisfies this check.
      View vCover = rootView.findViewById(id);
      if (vCover == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemResultPuzzleBinding((LinearLayout) rootView, tvName, vCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

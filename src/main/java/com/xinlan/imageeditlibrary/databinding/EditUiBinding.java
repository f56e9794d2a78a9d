/*
 * Inflates the edit_ui layout, or wraps a view already inflated from it, and exposes its
 * LinearLayout root plus eighteen child views as public final fields. These children include the
 * library's own editing views (CropImageView, CustomPaintView, RotateImageView, StickerView,
 * TextStickerView, ImageViewTouch), a RecyclerView, and the layouts and buttons around them. Both
 * inflate overloads hand the root to bind. bind resolves every child once by id, in a fixed order,
 * and either builds the object with all fields non-null or throws naming the first id it could not
 * find.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public final class EditUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apply;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final CustomPaintView customPaintView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout funcLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageViewTouch mainImage;

  @NonNull
  public final RotateImageView rotatePanel;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final StickerView stickerPanel;

  @NonNull
  public final TextStickerView textStickerPanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final FrameLayout workSpace;

  private EditUiBinding(@NonNull LinearLayout rootView, @NonNull ImageView apply,
      @NonNull ImageView back, @NonNull RelativeLayout bottomBar, @NonNull ImageView cancel,
      @NonNull FrameLayout container, @NonNull CropImageView cropPanel,
      @NonNull CustomPaintView customPaintView, @NonNull LinearLayout editLayout,
      @NonNull LinearLayout funcLayout, @NonNull RecyclerView list, @NonNull ImageViewTouch mainImage,
      @NonNull RotateImageView rotatePanel, @NonNull TextView saveBtn,
      @NonNull StickerView stickerPanel, @NonNull TextStickerView textStickerPanel,
      @NonNull TextView title, @NonNull RelativeLayout titlebar, @NonNull FrameLayout workSpace) {
    this.rootView = rootView;
    this.apply = apply;
    this.back = back;
    this.bottomBar = bottomBar;
    this.cancel = cancel;
    this.container = container;
    this.cropPanel = cropPanel;
    this.customPaintView = customPaintView;
    this.editLayout = editLayout;
    this.funcLayout = funcLayout;
    this.list = list;
    this.mainImage = mainImage;
    this.rotatePanel = rotatePanel;
    this.saveBtn = saveBtn;
    this.stickerPanel = stickerPanel;
    this.textStickerPanel = textStickerPanel;
    this.title = title;
    this.titlebar = titlebar;
    this.workSpace = workSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent LayoutParams; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than parent, and
    // parent is passed only to derive LayoutParams for that root.
    View root = inflater.inflate(R.layout.edit_ui, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id holds exactly the one that
      // failed: with apply and back present but bottom_bar absent, the message names bottom_bar
      // and the later fifteen are never searched.
      id = R.id.apply;
      ImageView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.crop_panel;
      // The result is cast to CropImageView, so a view carrying this id but of another class
      // raises ClassCastException rather than the missing-view exception; the same holds for every
      // typed lookup in this method.
      CropImageView cropPanel = rootView.findViewById(id);
      if (cropPanel == null) {
        break missingId;
      }

      id = R.id.custom_paint_view;
      CustomPaintView customPaintView = rootView.findViewById(id);
      if (customPaintView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.func_layout;
      LinearLayout funcLayout = rootView.findViewById(id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_image;
      // The field is declared as ImageViewTouch, so the layout must use that class, or a subclass
      // of it, for this id.
      ImageViewTouch mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.rotate_panel;
      RotateImageView rotatePanel = rootView.findViewById(id);
      if (rotatePanel == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      StickerView stickerPanel = rootView.findViewById(id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.text_sticker_panel;
      TextStickerView textStickerPanel = rootView.findViewById(id);
      if (textStickerPanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.work_space;
      FrameLayout workSpace = rootView.findViewById(id);
      if (workSpace == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views; the argument order must
      // match the private constructor's parameter order exactly, since several parameters share a
      // type.
      return new EditUiBinding((LinearLayout) rootView, apply, back, bottomBar, cancel, container,
          cropPanel, customPaintView, editLayout, funcLayout, list, mainImage, rotatePanel, saveBtn,
          stickerPanel, textStickerPanel, title, titlebar, workSpace);
    }
    // The numeric id is turned into its package:type/entry name so the exception text identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

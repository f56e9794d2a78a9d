/*
 * Binds the views of the activity_quick_cutout_result layout to typed, final fields. Both inflate
 * overloads inflate that layout and hand the root to bind. bind looks up sixteen child views by id
 * in a fixed order and passes them, with the root, to the private constructor. If any lookup
 * returns null, bind stops at that id and throws rather than return a partly filled binding, so
 * every instance that exists has all its fields set. Nothing changes after construction; the
 * fields only expose views the layout already holds.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.itheima.library.PhotoView;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.widget.cutout.CutoutAdjustView;
import com.jalvivan.module_home.widget.cutout.CutoutEditView;
import com.jalvivan.pictureEdit.CutoutGraffitiView;
import com.jalvivan.pictureEdit.EditTitleBarView;
import com.jalvivan.pictureEdit.FunctionTabView;
import com.jalvivan.pictureEdit.ImgTabListView;
import com.jalvivan.widgets.HintLayout;

/**
 * 继承viewbinding的抠图界面
 */
public final class ActivityQuickCutoutResultBinding implements ViewBinding {
  /**
   * The layout root, handed out by getRoot; bind casts the view it is given to FrameLayout, so a
   * root of another type fails with ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is filled only by bind, from the id of the same name in camel case
   * (for example flCutout from fl_cutout, llMoveDown from ll_moveDown), and is non-null from then
   * on.
   */
  @NonNull
  public final CutoutEditView customEditView;

  @NonNull
  public final CutoutAdjustView customView;

  @NonNull
  public final FrameLayout flCutout;

  @NonNull
  public final ImgTabListView funBg;

  /**
   * 涂鸦功能的布局
   *
   */
  @NonNull
  public final CutoutGraffitiView funCutoutGraffiti;

  @NonNull
  public final FunctionTabView funTab;

  @NonNull
  public final EditTitleBarView funTitleBar;

  @NonNull
  public final HintLayout hint;

  /**
   * 背景图
   *
   */
  @NonNull
  public final PhotoView ivBg;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMoveDown;

  @NonNull
  public final LinearLayout llMoveUp;

  @NonNull
  public final LinearLayout llTurn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that bind is the only way to build one; it stores the references it receives and
   * does no checks of its own.
   */
  private ActivityQuickCutoutResultBinding(@NonNull FrameLayout rootView,
      @NonNull CutoutEditView customEditView, @NonNull CutoutAdjustView customView,
      @NonNull FrameLayout flCutout, @NonNull ImgTabListView funBg,
      @NonNull CutoutGraffitiView funCutoutGraffiti, @NonNull FunctionTabView funTab,
      @NonNull EditTitleBarView funTitleBar, @NonNull HintLayout hint, @NonNull PhotoView ivBg,
      @NonNull LinearLayout llFoot, @NonNull LinearLayout llMenu, @NonNull LinearLayout llMoveDown,
      @NonNull LinearLayout llMoveUp, @NonNull LinearLayout llTurn, @NonNull TitleBar titleBar,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.customEditView = customEditView;
    this.customView = customView;
    this.flCutout = flCutout;
    this.funBg = funBg;
    this.funCutoutGraffiti = funCutoutGraffiti;
    this.funTab = funTab;
    this.funTitleBar = funTitleBar;
    this.hint = hint;
    this.ivBg = ivBg;
    this.llFoot = llFoot;
    this.llMenu = llMenu;
    this.llMoveDown = llMoveDown;
    this.llMoveUp = llMoveUp;
    this.llTurn = llTurn;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickCutoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container, so its layout_ attributes
    // take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickCutoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and the view is added by hand below, so parent only supplies
    // LayoutParams and the returned view is the inflated root itself; passing attachToParent
    // straight through would return parent instead, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_quick_cutout_result, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickCutoutResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Only the first missing id in this order is reported: if both hint and tv_save are absent,
      // the message names hint, and tv_save shows up only on a later run.
      id = R.id.customEditView;
      CutoutEditView customEditView = rootView.findViewById(id);
      if (customEditView == null) {
        break missingId;
      }

      id = R.id.customView;
      CutoutAdjustView customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.fl_cutout;
      FrameLayout flCutout = rootView.findViewById(id);
      if (flCutout == null) {
        break missingId;
      }

      id = R.id.funBg;
      ImgTabListView funBg = rootView.findViewById(id);
      if (funBg == null) {
        break missingId;
      }

      id = R.id.funCutoutGraffiti;
      CutoutGraffitiView funCutoutGraffiti = rootView.findViewById(id);
      if (funCutoutGraffiti == null) {
        break missingId;
      }

      id = R.id.funTab;
      FunctionTabView funTab = rootView.findViewById(id);
      if (funTab == null) {
        break missingId;
      }

      id = R.id.funTitleBar;
      EditTitleBarView funTitleBar = rootView.findViewById(id);
      if (funTitleBar == null) {
        break missingId;
      }

      id = R.id.hint;
      HintLayout hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      PhotoView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_foot;
      LinearLayout llFoot = rootView.findViewById(id);
      if (llFoot == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_moveDown;
      LinearLayout llMoveDown = rootView.findViewById(id);
      if (llMoveDown == null) {
        break missingId;
      }

      id = R.id.ll_moveUp;
      LinearLayout llMoveUp = rootView.findViewById(id);
      if (llMoveUp == null) {
        break missingId;
      }

      id = R.id.ll_turn;
      LinearLayout llTurn = rootView.findViewById(id);
      if (llTurn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned a view, which is what makes every field
      // non-null.
      return new ActivityQuickCutoutResultBinding((FrameLayout) rootView, customEditView, customView,
          flCutout, funBg, funCutoutGraffiti, funTab, funTitleBar, hint, ivBg, llFoot, llMenu,
          llMoveDown, llMoveUp, llTurn, titleBar, tvSave);
    }
    // id still holds the lookup that failed; getResourceName gives the package:type/name form, so
    // a missing tv_save yields a message ending in :id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

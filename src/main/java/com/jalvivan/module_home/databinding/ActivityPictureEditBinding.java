/*
 * Wraps the picture-edit screen layout in a ViewBinding whose root is a FrameLayoutResize and
 * which holds one typed field per required child view. Callers get an instance from an inflate
 * method or by passing an already inflated view to bind. bind looks up each child by ID, stops at
 * the first one that is absent and throws with that ID's resource name. The root view is stored
 * twice: once as the getRoot() value and once as the public rootResize field.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.widgets.resize.FrameLayoutResize;

public final class ActivityPictureEditBinding implements ViewBinding {

    /**
     * The inflated top-level view, returned by getRoot(); it is the same object as rootResize.
     */
    private final com.jalvivan.widgets.resize.FrameLayoutResize rootView;

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LinearLayout flFoot;
    @NonNull
    public final FrameLayout flLoad;
    @NonNull
    public final View flLoadMask;
    @NonNull
    public final FrameLayout flSurfaceView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivContrast;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivRepeat;
    @NonNull
    public final ImageView ivRevoke;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * This is not looked up by ID: bind casts the root view itself, so it always refers to the
     * same object as rootView.
     */
    @NonNull
    public final com.jalvivan.widgets.resize.FrameLayoutResize rootResize;
    @NonNull
    public final TextView tvSave;

    private ActivityPictureEditBinding(@NonNull FrameLayoutResize rootView,
                                       @NonNull FrameLayout flContent,
                                       @NonNull LinearLayout flFoot,
                                       @NonNull FrameLayout flLoad,
                                       @NonNull View flLoadMask,
                                       @NonNull FrameLayout flSurfaceView,
                                       @NonNull ImageView ivBack,
                                       @NonNull ImageView ivContrast,
                                       @NonNull ImageView ivCover,
                                       @NonNull ImageView ivRepeat,
                                       @NonNull ImageView ivRevoke,
                                       @NonNull LinearLayout llRoot,
                                       @NonNull FrameLayoutResize rootResize,
                                       @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.flFoot = flFoot;
        this.flLoad = flLoad;
        this.flLoadMask = flLoadMask;
        this.flSurfaceView = flSurfaceView;
        this.ivBack = ivBack;
        this.ivContrast = ivContrast;
        this.ivCover = ivCover;
        this.ivRepeat = ivRepeat;
        this.ivRevoke = ivRevoke;
        this.llRoot = llRoot;
        this.rootResize = rootResize;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public com.jalvivan.widgets.resize.FrameLayoutResize getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root gets no parent layout params until the
        // caller attaches it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent, which bind needs. Attaching is then done by hand, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_picture_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureEditBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the lookup, so a break leaves id holding the
        // first missing view's ID. For example, if fl_content is found but fl_foot is not, the
        // block exits with id == R.id.fl_foot and the exception names that view. Later views are
        // not searched.
        missingId:
        {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.fl_foot;
            LinearLayout flFoot = rootView.findViewById(id);
            if (flFoot == null) {
                break missingId;
            }

            id = R.id.fl_load;
            FrameLayout flLoad = rootView.findViewById(id);
            if (flLoad == null) {
                break missingId;
            }

            id = R.id.fl_load_mask;
            View flLoadMask = rootView.findViewById(id);
            if (flLoadMask == null) {
                break missingId;
            }

            id = R.id.fl_surfaceView;
            FrameLayout flSurfaceView = rootView.findViewById(id);
            if (flSurfaceView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_contrast;
            ImageView ivContrast = rootView.findViewById(id);
            if (ivContrast == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_repeat;
            ImageView ivRepeat = rootView.findViewById(id);
            if (ivRepeat == null) {
                break missingId;
            }

            id = R.id.iv_revoke;
            ImageView ivRevoke = rootView.findViewById(id);
            if (ivRevoke == null) {
                break missingId;
            }

            id = R.id.llRoot;
            LinearLayout llRoot = rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            // This cast runs before the tv_save lookup. A root that is not a FrameLayoutResize
            // therefore fails with ClassCastException rather than the missing-view exception, even
            // if tv_save is also absent.
            FrameLayoutResize rootResize = (FrameLayoutResize) rootView;

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // The root is passed once as rootView and again as rootResize, so getRoot() and
            // rootResize return the same view.
            return new ActivityPictureEditBinding((FrameLayoutResize) rootView,
                    flContent,
                    flFoot,
                    flLoad,
                    flLoadMask,
                    flSurfaceView,
                    ivBack,
                    ivContrast,
                    ivCover,
                    ivRepeat,
                    ivRevoke,
                    llRoot,
                    rootResize,
                    tvSave);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

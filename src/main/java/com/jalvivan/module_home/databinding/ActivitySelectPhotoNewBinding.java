/*
 * Holds typed references to the views of the activity_select_photo_new layout so callers skip
 * repeated lookups. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up nine child views by ID and either builds the holder or throws, naming the first ID it
 * could not find. The layout's root must be a FrameLayout, because bind casts it to one.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.widgets.bamUI.BamLinearLayout;

/**
 * Instances come only from bind, so every public field refers to a view that existed in the tree
 * when the holder was built.
 */
public final class ActivitySelectPhotoNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MotionLayout cslAlbum;

    @NonNull
    public final FrameLayout flLoad;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView listPhotoAlbum;

    @NonNull
    public final LinearLayout llDev;

    @NonNull
    public final BamLinearLayout llShoot;

    @NonNull
    public final ProgressBar pbLoad;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final View viewMask;

    /**
     * Private, so the only way to get an instance is through bind's checks.
     */
    private ActivitySelectPhotoNewBinding(@NonNull FrameLayout rootView,
                                          @NonNull MotionLayout cslAlbum, @NonNull FrameLayout flLoad,
                                          @NonNull RecyclerView list, @NonNull RecyclerView listPhotoAlbum,
                                          @NonNull LinearLayout llDev, @NonNull BamLinearLayout llShoot,
                                          @NonNull ProgressBar pbLoad, @NonNull TitleBar titleBar,
                                          @NonNull View viewMask) {
        this.rootView = rootView;
        this.cslAlbum = cslAlbum;
        this.flLoad = flLoad;
        this.list = list;
        this.listPhotoAlbum = listPhotoAlbum;
        this.llDev = llDev;
        this.llShoot = llShoot;
        this.pbLoad = pbLoad;
        this.titleBar = titleBar;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPhotoNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout attributes have no parent to turn them
        // into LayoutParams until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPhotoNewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned root is the layout's own root and not
        // the parent. A non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_select_photo_new, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPhotoNewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, so the return
        // inside runs only when all nine views were found.
        missingId: {
            id = R.id.csl_album;
            // findViewById searches rootView and all of its descendants, so the view may sit at
            // any depth.
            MotionLayout cslAlbum = rootView.findViewById(id);
            if (cslAlbum == null) {
                break missingId;
            }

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

            id = R.id.list_photoAlbum;
            RecyclerView listPhotoAlbum = rootView.findViewById(id);
            if (listPhotoAlbum == null) {
                break missingId;
            }

            id = R.id.ll_Dev;
            LinearLayout llDev = rootView.findViewById(id);
            if (llDev == null) {
                break missingId;
            }

            id = R.id.ll_shoot;
            BamLinearLayout llShoot = rootView.findViewById(id);
            if (llShoot == null) {
                break missingId;
            }

            id = R.id.pb_load;
            ProgressBar pbLoad = rootView.findViewById(id);
            if (pbLoad == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = rootView.findViewById(id);
            if (viewMask == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
            return new ActivitySelectPhotoNewBinding((FrameLayout) rootView, cslAlbum, flLoad, list,
                    listPhotoAlbum, llDev, llShoot, pbLoad, titleBar, viewMask);
        }
        // getResourceName turns the int ID into its package:type/entry name. For example, if
        // fl_load is missing, id still holds R.id.fl_load, and the message names that entry.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

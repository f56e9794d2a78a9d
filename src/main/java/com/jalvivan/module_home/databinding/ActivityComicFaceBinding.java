/*
 * Holds typed references to the views of the comic-face layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through an inflate overload or hands an
 * already inflated root to bind. Both paths end in bind, which finds each view by id and builds
 * the instance through the private constructor. Every field is required: if any id is absent, bind
 * throws instead of returning a partly filled object. The root must be a LinearLayout, since bind
 * casts it.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.bamUI.BamLinearLayout;

public final class ActivityComicFaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BamLinearLayout btnNext;

    @NonNull
    public final HintLayout hint;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivVipTag;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDest;

    @NonNull
    public final TextView tvResult;

    private ActivityComicFaceBinding(@NonNull LinearLayout rootView, @NonNull BamLinearLayout btnNext,
            @NonNull HintLayout hint, @NonNull ImageView ivCover, @NonNull ImageView ivVipTag,
            @NonNull LinearLayout llTab, @NonNull TitleBar titleBar, @NonNull TextView tvDest,
            @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.hint = hint;
        this.ivCover = ivCover;
        this.ivVipTag = ivVipTag;
        this.llTab = llTab;
        this.titleBar = titleBar;
        this.tvDest = tvDest;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComicFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComicFaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards, so bind receives
        // the layout's own root rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_comic_face, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComicFaceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The lookups run in this fixed order, so if both hint and tv_dest are missing, the
        // exception names hint, the earlier one.
        missingId: {
            id = R.id.btn_next;
            BamLinearLayout btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.hint;
            HintLayout hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_vipTag;
            ImageView ivVipTag = rootView.findViewById(id);
            if (ivVipTag == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = rootView.findViewById(id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_dest;
            TextView tvDest = rootView.findViewById(id);
            if (tvDest == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityComicFaceBinding((LinearLayout) rootView, btnNext, hint, ivCover,
                    ivVipTag, llTab, titleBar, tvDest, tvResult);
        }
        // Turns the numeric id into its package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with a NullPointerException, so callers never receive a partly built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

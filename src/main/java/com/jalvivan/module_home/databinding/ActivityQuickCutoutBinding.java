/*
 * Wraps the quick-cutout screen layout, whose root is a LinearLayout, in a ViewBinding. It holds
 * six required children, including a ReferView for the cover image. inflate builds the view tree
 * unattached and then calls bind, which searches for each child by ID in declaration order. bind
 * builds the binding only when every child is found; otherwise it throws naming the first missing
 * ID.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.widget.ReferView;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.bamUI.BamLinearLayout;

public final class ActivityQuickCutoutBinding implements ViewBinding {

    /**
     * The layout's top-level view, returned by getRoot() after bind casts it to LinearLayout.
     */
    private final LinearLayout rootView;

    @NonNull
    public final BamLinearLayout btnNext;
    @NonNull
    public final HintLayout hint;
    /**
     * The view with ID iv_cover is typed as ReferView here, so the layout must declare a ReferView
     * under that ID.
     */
    @NonNull
    public final ReferView ivCover;
    @NonNull
    public final ImageView ivVipTag;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final TitleBar titleBar;

    private ActivityQuickCutoutBinding(@NonNull LinearLayout rootView,
                                       @NonNull BamLinearLayout btnNext,
                                       @NonNull HintLayout hint,
                                       @NonNull ReferView ivCover,
                                       @NonNull ImageView ivVipTag,
                                       @NonNull LinearLayout llTab,
                                       @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.hint = hint;
        this.ivCover = ivCover;
        this.ivVipTag = ivVipTag;
        this.llTab = llTab;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickCutoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuickCutoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the layout's own view for bind. Attaching afterwards
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_quick_cutout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuickCutoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and each one stores its ID first so the break reports the
        // correct view. If hint is absent, for instance, id ends as R.id.hint and ll_tab is never
        // searched.
        missingId:
        {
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
            ReferView ivCover = rootView.findViewById(id);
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

            // All six children have been found by this point. The root cast throws
            // ClassCastException if the bound view is not a LinearLayout.
            return new ActivityQuickCutoutBinding((LinearLayout) rootView, btnNext, hint, ivCover,
                    ivVipTag, llTab, titleBar);
        }
        // Converts the recorded ID into its resource name so the thrown exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the puzzle-preview layout, whose root is a LinearLayout, in a ViewBinding. It holds typed
 * references to its eight required children, including the next button, hint layout, cover and VIP
 * tag images, tab row, title bar and two text views. inflate creates the views and then delegates
 * to bind, which finds each child by ID in a fixed order. If any child is absent, bind throws
 * naming the first missing ID.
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

public final class ActivityPuzzlePreviewBinding implements ViewBinding {

    /**
     * The layout's top-level view, cast to LinearLayout in bind and exposed through getRoot().
     */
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

    private ActivityPuzzlePreviewBinding(@NonNull LinearLayout rootView,
                                         @NonNull BamLinearLayout btnNext,
                                         @NonNull HintLayout hint,
                                         @NonNull ImageView ivCover,
                                         @NonNull ImageView ivVipTag,
                                         @NonNull LinearLayout llTab,
                                         @NonNull TitleBar titleBar,
                                         @NonNull TextView tvDest,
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
    public static ActivityPuzzlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzlePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached so that root is the layout itself. When
        // attachToParent is true it is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_puzzle_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzlePreviewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so breaking out of this block carries the missing
        // view's ID to the code after it. For example, a layout without title_bar exits here with
        // id == R.id.title_bar after the five earlier lookups have succeeded.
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

            // The cast assumes the bound view is a LinearLayout. Any other root type throws
            // ClassCastException only after all eight children have been found.
            return new ActivityPuzzlePreviewBinding((LinearLayout) rootView,
                    btnNext,
                    hint,
                    ivCover,
                    ivVipTag,
                    llTab,
                    titleBar,
                    tvDest,
                    tvResult);
        }
        // The ID is resolved to its resource name so the NullPointerException identifies the view
        // by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the activity_sketch_result layout, whose LinearLayout
 * root doubles as llContent. The inflate overloads build the tree and pass its root to bind. bind
 * looks up six child views by ID and throws, naming the first missing ID, or builds the holder. A
 * root that is not a LinearLayout fails bind with a ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.jalvivan.module_home.R;
import com.jalvivan.widgets.HintLayout;
import com.jalvivan.widgets.bamUI.BamImageView;

/**
 * Instances come only from bind, so each field refers to a view present in the tree at
 * construction.
 */
public final class ActivitySketchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BamImageView btnNext;

    @NonNull
    public final HintLayout hint;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvRight;

    /**
     * Private, so every instance goes through bind's lookups.
     */
    private ActivitySketchResultBinding(@NonNull LinearLayout rootView,
                                        @NonNull BamImageView btnNext, @NonNull HintLayout hint,
                                        @NonNull ImageView ivImg, @NonNull LinearLayout llContent,
                                        @NonNull RecyclerView tabList, @NonNull TitleBar titleBar,
                                        @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.hint = hint;
        this.ivImg = ivImg;
        this.llContent = llContent;
        this.tabList = tabList;
        this.titleBar = titleBar;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySketchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no LayoutParams until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySketchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own LinearLayout. attachToParent is
        // honored by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_sketch_result, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySketchResultBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // A failed lookup breaks to the throw after this block. The return is reached only if
        // every lookup succeeds.
        missingId: {
            id = R.id.btn_next;
            BamImageView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.hint;
            HintLayout hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // the content layout is the root view itself
            LinearLayout llContent = (LinearLayout) rootView;

            // id changes only for lookups. The root cast just above needs no ID, so a failure from
            // here on reports tabList, title_bar or tv_right.
            id = R.id.tabList;
            RecyclerView tabList = rootView.findViewById(id);
            if (tabList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // llContent appears twice: once as rootView and once as the public llContent field.
            return new ActivitySketchResultBinding(llContent, btnNext, hint, ivImg, llContent, tabList,
                    titleBar, tvRight);
        }
        // For example, if tv_right is missing, id still holds R.id.tv_right and the exception
        // message carries its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

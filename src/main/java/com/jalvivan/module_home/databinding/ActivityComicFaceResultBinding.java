/*
 * Holds typed references to the views of the comic-face result layout. Both inflate overloads
 * inflate without attaching, optionally add the root to a parent, and then call bind. bind finds
 * each view by id in a fixed order and passes them to the private constructor; the first null
 * lookup makes it throw with that id's resource name. llContent is not looked up: it is the root
 * itself. getRoot and llContent therefore return the same LinearLayout.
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

public final class ActivityComicFaceResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BamImageView btnNext;

    /**
     * Like the other public fields, set once in the constructor and never null in a returned
     * instance.
     */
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

    private ActivityComicFaceResultBinding(@NonNull LinearLayout rootView,
            @NonNull BamImageView btnNext, @NonNull HintLayout hint, @NonNull ImageView ivImg,
            @NonNull LinearLayout llContent, @NonNull RecyclerView tabList,
            @NonNull TitleBar titleBar, @NonNull TextView tvRight) {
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
    public static ActivityComicFaceResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComicFaceResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root, which
        // bind needs for its lookups and its LinearLayout cast.
        View root = inflater.inflate(R.layout.activity_comic_face_result, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComicFaceResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The lookup order decides which id is reported: if iv_img and tv_right are both absent,
        // the message names iv_img.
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

            // The root serves as llContent, so there is no lookup and no null check; a root that
            // is not a LinearLayout throws ClassCastException here.
            LinearLayout llContent = (LinearLayout) rootView;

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

            // rootView is passed twice, as the root and as llContent, so both fields refer to the
            // same view.
            return new ActivityComicFaceResultBinding((LinearLayout) rootView, btnNext, hint, ivImg,
                    llContent, tabList, titleBar, tvRight);
        }
        // The resource name of the id that failed, in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

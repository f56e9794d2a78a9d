/*
 * Gives typed access to the views of the effect-share result layout: an ad frame, a cover frame
 * with its image, save and share rows, four share icons, a title bar and three text views. Both
 * inflate overloads end in bind, which finds each field by id in a fixed order and passes them to
 * the private constructor. If any lookup returns null, bind stops at that id and throws, so a
 * returned instance has every field set. llContent is never looked up: it is the root view itself,
 * cast to LinearLayout, so getRoot and llContent return the same object.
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
import com.jalvivan.widgets.RatioFrameLayout;

public final class ActivityEffectShareResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RatioFrameLayout flAd;

    @NonNull
    public final HintLayout hint;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivShareCircle;

    @NonNull
    public final ImageView ivShareMore;

    @NonNull
    public final ImageView ivShareQq;

    @NonNull
    public final ImageView ivShareWechat;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llSaveTag;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final RatioFrameLayout rfCover;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitleNext;

    @NonNull
    public final TextView tvTitleShare;

    private ActivityEffectShareResultBinding(@NonNull LinearLayout rootView,
            @NonNull RatioFrameLayout flAd, @NonNull HintLayout hint, @NonNull ImageView ivCover,
            @NonNull ImageView ivShareCircle, @NonNull ImageView ivShareMore,
            @NonNull ImageView ivShareQq, @NonNull ImageView ivShareWechat,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llSaveTag,
            @NonNull LinearLayout llShare, @NonNull RatioFrameLayout rfCover,
            @NonNull TitleBar titleBar, @NonNull TextView tvNext, @NonNull TextView tvTitleNext,
            @NonNull TextView tvTitleShare) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.hint = hint;
        this.ivCover = ivCover;
        this.ivShareCircle = ivShareCircle;
        this.ivShareMore = ivShareMore;
        this.ivShareQq = ivShareQq;
        this.ivShareWechat = ivShareWechat;
        this.llContent = llContent;
        this.llSaveTag = llSaveTag;
        this.llShare = llShare;
        this.rfCover = rfCover;
        this.titleBar = titleBar;
        this.tvNext = tvNext;
        this.tvTitleNext = tvTitleNext;
        this.tvTitleShare = tvTitleShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEffectShareResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEffectShareResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself rather than the
        // parent, which bind needs for its lookups and its LinearLayout cast.
        View root = inflater.inflate(R.layout.activity_effect_share_result, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEffectShareResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so the error path names the exact view that
        // failed; if fl_ad and tv_next are both absent, fl_ad is reported because it comes first.
        missingId: {
            id = R.id.fl_ad;
            RatioFrameLayout flAd = rootView.findViewById(id);
            if (flAd == null) {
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

            id = R.id.iv_share_circle;
            ImageView ivShareCircle = rootView.findViewById(id);
            if (ivShareCircle == null) {
                break missingId;
            }

            id = R.id.iv_share_more;
            ImageView ivShareMore = rootView.findViewById(id);
            if (ivShareMore == null) {
                break missingId;
            }

            id = R.id.iv_share_qq;
            ImageView ivShareQq = rootView.findViewById(id);
            if (ivShareQq == null) {
                break missingId;
            }

            id = R.id.iv_share_wechat;
            ImageView ivShareWechat = rootView.findViewById(id);
            if (ivShareWechat == null) {
                break missingId;
            }

            // The root doubles as llContent, so no lookup or null check is needed; a root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.ll_save_tag;
            LinearLayout llSaveTag = rootView.findViewById(id);
            if (llSaveTag == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.rf_cover;
            RatioFrameLayout rfCover = rootView.findViewById(id);
            if (rfCover == null) {
                break missingId;
            }

            // A TitleBar here, where the data binding variant of this screen holds an included
            // tool bar binding instead.
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_title_next;
            TextView tvTitleNext = rootView.findViewById(id);
            if (tvTitleNext == null) {
                break missingId;
            }

            id = R.id.tv_title_share;
            TextView tvTitleShare = rootView.findViewById(id);
            if (tvTitleShare == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded; rootView is passed both as the
            // root and as llContent.
            return new ActivityEffectShareResultBinding((LinearLayout) rootView, flAd, hint, ivCover,
                    ivShareCircle, ivShareMore, ivShareQq, ivShareWechat, llContent, llSaveTag,
                    llShare, rfCover, titleBar, tvNext, tvTitleNext, tvTitleShare);
        }
        // The resource name of the first id not found, in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so callers never see a partly built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

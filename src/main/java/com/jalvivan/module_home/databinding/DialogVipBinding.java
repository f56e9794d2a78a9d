/*
 * Declares the view fields and factory methods for the dialog_vip layout, with a VIPDialog in
 * mView as its bindable variable. It holds two included bindings, inBanner and inPay, of the same
 * types the VIP member screen nests. Every inflate and bind overload resolves to
 * R.layout.dialog_vip, and the default component is filled in where none is given.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.utils.VIPDialog;
import com.jalvivan.widgets.bamUI.BamTextView;

public abstract class DialogVipBinding extends ViewDataBinding {

    public final FrameLayout flCombo;

    public final FrameLayout flComboLoad;

    public final FrameLayout flLoadingMask;

    /**
     * Holds a whole child binding rather than a view, so the banner's own views are reached
     * through it.
     */
    public final ViewVipBannerBinding inBanner;

    /**
     * Child binding for the included pay layout; its pending state is separate from this
     * binding's.
     */
    public final ViewVipPayBinding inPay;

    public final ImageView ivClose;

    public final BamTextView ivSubmit;

    public final RecyclerView listCombo;

    public final LinearLayout llContent;

    public final ProgressBar pbCombo;

    public final ProgressBar pbLoading;

    public final TextView tvExplanation;

    public final TextView tvTitle;

    public final View viewLine;

    /**
     * Null until setView stores a value.
     */
    @Bindable
    protected VIPDialog mView;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Each view and child binding is stored
     * exactly as given.
     */
    protected DialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flCombo
        , FrameLayout flComboLoad
        , FrameLayout flLoadingMask
        , ViewVipBannerBinding inBanner
        , ViewVipPayBinding inPay
        , ImageView ivClose
        , BamTextView ivSubmit
        , RecyclerView listCombo
        , LinearLayout llContent
        , ProgressBar pbCombo
        , ProgressBar pbLoading
        , TextView tvExplanation
        , TextView tvTitle
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCombo = flCombo;
        this.flComboLoad = flComboLoad;
        this.flLoadingMask = flLoadingMask;
        this.inBanner = inBanner;
        this.inPay = inPay;
        this.ivClose = ivClose;
        this.ivSubmit = ivSubmit;
        this.listCombo = listCombo;
        this.llContent = llContent;
        this.pbCombo = pbCombo;
        this.pbLoading = pbLoading;
        this.tvExplanation = tvExplanation;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    public abstract void setView(@Nullable VIPDialog View);

    @Nullable
    public VIPDialog getView() {
        return mView;
    }

    @NonNull
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogVipBinding>inflateInternal(inflater, R.layout.dialog_vip, root, attachToRoot, component);
    }
    @NonNull
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogVipBinding>inflateInternal(inflater, R.layout.dialog_vip, null, false, component);
    }
    @NonNull
    public static DialogVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVipBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVipBinding)bind(component, view, R.layout.dialog_vip);
    }
}

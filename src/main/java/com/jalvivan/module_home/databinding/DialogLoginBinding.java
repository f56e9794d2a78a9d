/*
 * Declares the view fields and factory methods for the dialog_login layout, with a LoginDialog in
 * mView as its bindable variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_login. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). A subclass passes every view
 * through the constructor and implements setView.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.widgets.bamUI.BamImageView;

public abstract class DialogLoginBinding extends ViewDataBinding {

    public final ConstraintLayout cosBottom;

    /**
     * The implementation binds this from index 7, not from the root. The root FrameLayout is held
     * only in the subclass.
     */
    public final MotionLayout cosRoot;

    public final EditText etPassword;

    public final EditText etPasswordRegister;

    public final EditText etPhone;

    public final EditText etPhoneRegister;

    public final FrameLayout flLoadingMask;

    /**
     * The binding sets no click listener on this view.
     */
    public final ImageView ivClose;

    /**
     * The implementation routes clicks on this view to LoginDialog.onClickOfLogin.
     */
    public final BamImageView ivLoginSubmit;

    /**
     * The implementation routes clicks on this view to LoginDialog.onTogglePrivacyAgreementStatus.
     */
    public final ImageView ivPrivacyPolicyState;

    /**
     * The binding sets no click listener on this view.
     */
    public final ImageView ivQq;

    /**
     * The implementation routes clicks on this view to LoginDialog.onClickOfRegister.
     */
    public final BamImageView ivRegisterSubmit;

    /**
     * The implementation routes clicks on this view to LoginDialog.onClickOfWeChat.
     */
    public final ImageView ivWechat;

    public final ProgressBar pbLoading;

    public final TextView tvLoadingHint;

    public final TextView tvOtherLoginType;

    public final TextView tvPassword;

    public final TextView tvPasswordRegister;

    public final TextView tvPhone;

    public final TextView tvPhoneRegister;

    public final TextView tvPrivacyPolicy;

    /**
     * The implementation routes clicks on this view to LoginDialog.onClickOfPasswordReset.
     */
    public final TextView tvResetPw;

    public final TextView tvTitle;

    /**
     * The implementation routes clicks on this view to LoginDialog.onClickOfToggleState.
     */
    public final TextView tvTitleSub;

    public final View viewPassword;

    public final View viewPasswordRegister;

    public final View viewPhone;

    public final View viewPhoneRegister;

    /**
     * The LoginDialog whose methods receive clicks. It is null until setView stores a value, and
     * clicks are ignored while it is null.
     */
    @Bindable
    protected com.jalvivan.module_home.utils.LoginDialog mView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the implementation
     * passes 0. Each view argument is stored exactly as given, with no null check.
     */
    protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cosBottom
        , MotionLayout cosRoot
        , EditText etPassword
        , EditText etPasswordRegister
        , EditText etPhone
        , EditText etPhoneRegister
        , FrameLayout flLoadingMask
        , ImageView ivClose
        , BamImageView ivLoginSubmit
        , ImageView ivPrivacyPolicyState
        , ImageView ivQq
        , BamImageView ivRegisterSubmit
        , ImageView ivWechat
        , ProgressBar pbLoading
        , TextView tvLoadingHint
        , TextView tvOtherLoginType
        , TextView tvPassword
        , TextView tvPasswordRegister
        , TextView tvPhone
        , TextView tvPhoneRegister
        , TextView tvPrivacyPolicy
        , TextView tvResetPw
        , TextView tvTitle
        , TextView tvTitleSub
        , View viewPassword
        , View viewPasswordRegister
        , View viewPhone
        , View viewPhoneRegister
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cosBottom = cosBottom;
        this.cosRoot = cosRoot;
        this.etPassword = etPassword;
        this.etPasswordRegister = etPasswordRegister;
        this.etPhone = etPhone;
        this.etPhoneRegister = etPhoneRegister;
        this.flLoadingMask = flLoadingMask;
        this.ivClose = ivClose;
        this.ivLoginSubmit = ivLoginSubmit;
        this.ivPrivacyPolicyState = ivPrivacyPolicyState;
        this.ivQq = ivQq;
        this.ivRegisterSubmit = ivRegisterSubmit;
        this.ivWechat = ivWechat;
        this.pbLoading = pbLoading;
        this.tvLoadingHint = tvLoadingHint;
        this.tvOtherLoginType = tvOtherLoginType;
        this.tvPassword = tvPassword;
        this.tvPasswordRegister = tvPasswordRegister;
        this.tvPhone = tvPhone;
        this.tvPhoneRegister = tvPhoneRegister;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvResetPw = tvResetPw;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
        this.viewPassword = viewPassword;
        this.viewPasswordRegister = viewPasswordRegister;
        this.viewPhone = viewPhone;
        this.viewPhoneRegister = viewPhoneRegister;
    }

    /**
     * The implementation stores the value in mView, marks it dirty and requests a rebind.
     */
    public abstract void setView(@Nullable com.jalvivan.module_home.utils.LoginDialog View);

    @Nullable
    public com.jalvivan.module_home.utils.LoginDialog getView() {
        return mView;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
    }
    @NonNull
    public static DialogLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
    }
}

/*
 * Connects the login dialog's views to a LoginDialog held in mView by wiring six click listeners.
 * The constructor maps the layout into a 29-slot array and keeps the root FrameLayout in
 * mboundView0. It then calls invalidateAll, which sets bit 0x2 and schedules a rebind.
 * executeBindings takes and clears mDirtyFlags under synchronized(this) and attaches all six
 * listeners only when bit 0x2 is set. Each listener carries a source id from 1 to 6, and
 * _internalCallbackOnClick maps that id to one LoginDialog method, skipping the call when mView is
 * null.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;

public class DialogLoginBindingImpl extends DialogLoginBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no include table to apply.
        sIncludes = null;
        // Views that only have an id take slots 7 to 28. Slots 0 to 6 hold the root and the six
        // views that get listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cos_root, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.et_phone_register, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.tv_phone_register, 13);
        sViewsWithIds.put(R.id.et_password, 14);
        sViewsWithIds.put(R.id.et_password_register, 15);
        sViewsWithIds.put(R.id.tv_password, 16);
        sViewsWithIds.put(R.id.tv_password_register, 17);
        sViewsWithIds.put(R.id.view_phone, 18);
        sViewsWithIds.put(R.id.view_phone_register, 19);
        sViewsWithIds.put(R.id.view_password, 20);
        sViewsWithIds.put(R.id.view_password_register, 21);
        sViewsWithIds.put(R.id.tv_privacy_policy, 22);
        sViewsWithIds.put(R.id.cos_bottom, 23);
        sViewsWithIds.put(R.id.tv_otherLoginType, 24);
        sViewsWithIds.put(R.id.iv_qq, 25);
        sViewsWithIds.put(R.id.fl_loading_mask, 26);
        sViewsWithIds.put(R.id.pb_loading, 27);
        sViewsWithIds.put(R.id.tv_loading_hint, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The number in each listener field name does not match its source id: mCallback39 carries id
     * 4, and mCallback36 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    // State variable
    private long mDirtyFlags = -1L;

    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots cover indexes 0 to 28, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[7]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (com.jalvivan.widgets.bamUI.BamImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (com.jalvivan.widgets.bamUI.BamImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Clears the mapping tags on the bound views. setRootTag later records this binding on
        // root.
        this.ivLoginSubmit.setTag(null);
        this.ivPrivacyPolicyState.setTag(null);
        this.ivRegisterSubmit.setTag(null);
        this.ivWechat.setTag(null);
        // The root FrameLayout has no field in the base class, so it is kept here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResetPw.setTag(null);
        this.tvTitleSub.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 4);
        // Each listener takes this binding and a source id. Ids 1 to 6 match the cases in
        // _internalCallbackOnClick.
        mCallback37 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 5);
        mCallback38 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 6);
        // Runs last, so the first executeBindings sees bit 0x2 and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit. This also drops bit 0x1, which executeBindings
                // never reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.utils.LoginDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.jalvivan.module_home.utils.LoginDialog View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 marks view as changed. executeBindings checks only 0x2, so the listeners are
            // not attached again; they read the new mView when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so bits set while binding runs carry
            // over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.utils.LoginDialog view = mView;
        // Wires tvTitleSub to id 1, tvResetPw to 2, ivLoginSubmit to 3, ivPrivacyPolicyState to 4,
        // ivRegisterSubmit to 5 and ivWechat to 6. A snapshot of only 0x1, after setView, skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivLoginSubmit.setOnClickListener(mCallback38);
            this.ivPrivacyPolicyState.setOnClickListener(mCallback39);
            this.ivRegisterSubmit.setOnClickListener(mCallback40);
            this.ivWechat.setOnClickListener(mCallback41);
            this.tvResetPw.setOnClickListener(mCallback37);
            this.tvTitleSub.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener when it was built; any id outside 1 to 6 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                com.jalvivan.module_home.utils.LoginDialog view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                // mView is read once into a local. If no dialog has been set, the click is
                // dropped.
                if (viewJavaLangObjectNull) {
                    view.onClickOfToggleState();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.jalvivan.module_home.utils.LoginDialog view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClickOfPasswordReset();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view
                com.jalvivan.module_home.utils.LoginDialog view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClickOfLogin();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.utils.LoginDialog view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onTogglePrivacyAgreementStatus();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view
                com.jalvivan.module_home.utils.LoginDialog view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClickOfRegister();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.utils.LoginDialog view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // The same null rule as in the other cases: with no LoginDialog set, a tap on
                    // ivWechat has no effect.
                    view.onClickOfWeChat();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Wires six click targets of the login layout to numbered listeners and forwards each click to the
 * LoginActivity held in mView. The constructor maps twelve view slots, clears tags on the views it
 * binds, builds one listener for each source id from 1 to 6 and calls invalidateAll. The first
 * executeBindings then attaches all six listeners. _internalCallbackOnClick reads mView fresh on
 * every click, so replacing the activity with setView does not need the listeners to be attached
 * again.
 */
package com.jalvivan.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;

/**
 * Binding for activity_login: password reset, login, register, the privacy tick and the WeChat
 * and QQ sign-ins call the login screen.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 7 to 11. Slot 0 is the root, and slots 1 to 6 are the click
        // targets whose tags the constructor clears.
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.tv_privacy_policy, 10);
        sViewsWithIds.put(R.id.hint, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.jalvivan.widgets.bamUI.BamImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the click targets at 1 to 6 and the id-found views at 7 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: etPassword is slot 9, etPhone
        // 8, hint 11, ivBack 7, ivPrivacyPolicyState 4 and tvPrivacyPolicy 10.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.jalvivan.widgets.HintLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalvivan.widgets.bamUI.BamImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // ivPrivacyPolicyState is both a public field and a click target, so its tag is cleared
        // like those of the private bound views.
        this.ivPrivacyPolicyState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        // Like mCallback52 with id 1, each listener is built with the source id that
        // _internalCallbackOnClick switches on, running up to 6 for mCallback57.
        mCallback53 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 3);
        mCallback55 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 4);
        mCallback56 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 5);
        mCallback57 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 6);
        // invalidateAll sets flag 0x2, the one executeBindings tests, so the first pass attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x2 set; executeBindings never tests
                // 0x1, so the outcome is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view (5) is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.LoginActivity View) {
        this.mView = View;
        synchronized(this) {
            // Flag 0x1 leads to no view updates; the new activity takes effect because the click
            // path reads mView directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock, so a flag raised during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.LoginActivity view = mView;
        // Only the listener flag causes work; a setView call on its own (flag 0x1) rebinds
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids by view: the privacy tick is 4, mboundView1 is 1, mboundView2 is 2,
            // mboundView3 is 3, mboundView5 is 5 and mboundView6 is 6.
            this.ivPrivacyPolicyState.setOnClickListener(mCallback55);
            this.mboundView1.setOnClickListener(mCallback52);
            this.mboundView2.setOnClickListener(mCallback53);
            this.mboundView3.setOnClickListener(mCallback54);
            this.mboundView5.setOnClickListener(mCallback56);
            this.mboundView6.setOnClickListener(mCallback57);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.jalvivan.module_home.activity.LoginActivity view = mView;

        // A click before setView, or after setting null, is ignored.
        viewJavaLangObjectNull = (view) != (null);
        // Example: tapping mboundView3 fires mCallback54, built with id 3, so this calls
        // onClickOfRegister on the current activity. An id outside 1 to 6 matches no case and is
        // ignored.
        switch(sourceId) {
            case 1: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfPasswordReset();
                }
                break;
            }
            case 2: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfLogin();
                }
                break;
            }
            case 3: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfRegister();
                }
                break;
            }
            case 4: {
                if (viewJavaLangObjectNull) {
                    view.onTogglePrivacyAgreementStatus();
                }
                break;
            }
            case 5: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfWeChat();
                }
                break;
            }
            case 6: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfQQ();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}

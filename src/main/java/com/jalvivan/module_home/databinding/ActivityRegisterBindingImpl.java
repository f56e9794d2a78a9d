/*
 * Concrete binding for activity_register that wires three clicks to a RegisterActivity. The
 * constructor has mapBindings collect fourteen views into an array, passes them to the base class,
 * creates three listeners tagged with source ids 1 to 3 and calls invalidateAll. The first
 * executeBindings after that sees flag 0x2 and sets those listeners on ivSubmit, tvLogin and
 * ivPrivacyPolicyState. A click comes back through _internalCallbackOnClick, which reads mView at
 * that moment, so setView only stores the reference and raises flag 0x1.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 13 are found by id. Slots 0 to 3 (the ScrollView root, ivSubmit, tvLogin and
        // ivPrivacyPolicyState) are found by binding tags, which is why only those four get
        // setTag(null) below. For example, iv_back lands in slot 4, which the constructor casts to
        // ImageView and passes as ivBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.tv_password, 9);
        sViewsWithIds.put(R.id.tv_otherLoginType, 10);
        sViewsWithIds.put(R.id.iv_wechat, 11);
        sViewsWithIds.put(R.id.iv_qq, 12);
        sViewsWithIds.put(R.id.tv_privacy_policy, 13);
    }
    /**
     * Field names and source ids do not line up: mCallback43 carries 1 (register), mCallback44
     * carries 2 (back) and mCallback45 carries 3 (privacy toggle).
     */
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.jalvivan.widgets.bamUI.BamImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings read; setRootTag then records this binding on
        // the root view.
        this.ivPrivacyPolicyState.setTag(null);
        this.ivSubmit.setTag(null);
        this.root.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 3);
        mCallback43 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        // Comes after the listeners are created, because the pass it schedules sets them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing any earlier bits including the all-ones
                // start value; executeBindings acts only on 0x2.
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
        // view is the only variable; any other id returns false, and a value of the wrong type
        // fails in the cast.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.RegisterActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable property are told first; the rebind that follows changes
        // nothing for 0x1 alone.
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
        // Flags are read and cleared under the lock, so a setView during the pass raises a bit for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.RegisterActivity view = mView;

        // Within this class 0x2 is raised only by invalidateAll, so listeners are set on the first
        // pass and after each later invalidateAll, never on setView.
        if (((dirtyFlags & 0x2L) != 0)) {

            this.ivPrivacyPolicyState.setOnClickListener(mCallback45);
            this.ivSubmit.setOnClickListener(mCallback43);
            this.tvLogin.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean viewJavaLangObjectNull = false;
                // Read at click time, so a later setView takes effect without re-setting
                // listeners; with no view set the click is ignored.
                com.jalvivan.module_home.activity.RegisterActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onClickOfRegister();
                }
                break;
            }
            case 2: {
                boolean viewJavaLangObjectNull = false;
                com.jalvivan.module_home.activity.RegisterActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onClickOfBack();
                }
                break;
            }
            case 3: {
                boolean viewJavaLangObjectNull = false;
                com.jalvivan.module_home.activity.RegisterActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onTogglePrivacyAgreementStatus();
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

/*
 * Concrete binding for the bind-phone layout that routes two clicks to the bound
 * BindPhoneActivity. The constructor maps the view tree into a nine-slot array, hands the slots to
 * the parent's fields, creates one click callback per source id and marks the binding dirty.
 * executeBindings takes and clears mDirtyFlags under the instance lock and attaches the callbacks.
 * Each click then reaches _internalCallbackOnClick, which calls the matching activity method only
 * if a view variable is set. setView is the only variable setter and requests a rebind.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 2 are not listed and are the
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.tv_code, 8);
    }
    /**
     * Bit 0x1 marks a changed view variable and 0x2 a full rebind; it starts with all bits set
     * until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above: 7 etCode, 5 etPhone, 3 ivBack, 4 tvTitle, 8
        // tvCode, 6 tvPhone, with 0 the root, 1 tvVerifyCode and 2 ivSubmit.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.jalvivan.widgets.bamUI.BamImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views have been mapped, so they no longer carry binding
        // markers.
        this.ivSubmit.setTag(null);
        this.root.setTag(null);
        this.tvVerifyCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing a pending 0x1; 0x2 alone already covers the
                // listener setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view is accepted; any other id returns false. A value of another type fails the
        // cast with ClassCastException.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.BindPhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.BindPhoneActivity View) {
        this.mView = View;
        synchronized(this) {
            // 0x1 records the change, but executeBindings acts only on 0x2, so a new view does not
            // rewire listeners; clicks look up mView when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so flags set while binding runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.BindPhoneActivity view = mView;
        // After invalidateAll dirtyFlags is 0x2 and both listeners are attached; after only
        // setView it is 0x1 and nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivSubmit.setOnClickListener(mCallback14);
            this.tvVerifyCode.setOnClickListener(mCallback13);
        }
    }

    // 1: send verification code, 2: bind phone
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean viewJavaLangObjectNull = false;
                // Read into a local so the null check and the call use the same reference even if
                // setView runs in between.
                com.jalvivan.module_home.activity.BindPhoneActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                // If no view was set, or it was set to null, the click does nothing.
                if (viewJavaLangObjectNull) {
                    view.onClickOfSendSMS();
                }
                break;
            }
            case 2: {
                boolean viewJavaLangObjectNull = false;
                com.jalvivan.module_home.activity.BindPhoneActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClickOfBindPhone();
                }
                break;
            }
        }
    }
}

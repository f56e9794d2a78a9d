/*
 * Implements the password-screen data binding by mapping the layout's views into the base class
 * fields and routing two clicks to the bound PwdSetActivity. A dirty-flag word, guarded by
 * synchronized(this), records pending work. invalidateAll and setView set bits and request a
 * rebind, and executeBindings takes and clears the flags. When bit 0x2 is set, executeBindings
 * attaches two shared click listeners. Those listeners forward through _internalCallbackOnClick,
 * which reads mView at click time.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;

public class ActivityPwdBindingImpl extends ActivityPwdBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the 11-entry bindings array. Slots 0–2 (the root, tvVerifyCode
        // and ivSubmit) are not listed here because mapBindings locates them through their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.tv_password, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.tv_code, 10);
    }
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Each callback carries a source id, 1 for mCallback50 and 2 for mCallback51, and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivityPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 11 must cover the highest slot index used in the casts below, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // etCode comes from slot 9 and tvVerifyCode from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.jalvivan.widgets.bamUI.BamImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags from the tag-located views now that they have been found, so the
        // tags do not remain on the views.
        this.ivSubmit.setTag(null);
        this.root.setTag(null);
        this.tvVerifyCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        // Both listeners are built once here and reused. executeBindings only attaches them and
        // never recreates them.
        mCallback51 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x2.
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
        // Returns true only for BR.view; any other variable id is ignored and reported as not set.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.PwdSetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.jalvivan.module_home.activity.PwdSetActivity View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 marks the view variable as changed. executeBindings does not test this bit,
            // so the new value is picked up at the next click rather than by re-attaching
            // listeners.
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
        // The flags are copied and zeroed under the lock, so changes made during binding are kept
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.PwdSetActivity view = mView;
        // Listeners are attached only after invalidateAll, not after setView alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivSubmit.setOnClickListener(mCallback51);
            this.tvVerifyCode.setOnClickListener(mCallback50);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from tvVerifyCode and calls onClickOfSendSMS; sourceId 2 comes from
        // ivSubmit and calls onClickOfResetPW.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.activity.PwdSetActivity view = mView;

                // mView is read once into a local variable, so the null check and the call use the
                // same reference even if setView runs on another thread.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClickOfSendSMS();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                com.jalvivan.module_home.activity.PwdSetActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                // A null view turns the submit click into a no-op rather than throwing.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClickOfResetPW();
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

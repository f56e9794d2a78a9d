/*
 * Implements the function entrance action binding. The constructor maps the inflated tree into an
 * eight-slot array, passes the slots to the base fields and keeps the save button privately. The
 * shared state is mDirtyFlags, read and written inside synchronized(this): invalidateAll and
 * setView set bits and request a rebind, and executeBindings copies and clears them and then
 * applies the work. A click on the save button comes back through _internalCallbackOnClick, which
 * calls onClickOfSave(false) on the current view variable when one is set.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;

public class ActivityFunctionEntranceActionBindingImpl extends ActivityFunctionEntranceActionBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0, the root, and slot 1, the save
        // button, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.hint, 5);
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.tabList, 7);
    }
    // views
    @NonNull
    private final com.jalvivan.widgets.bamUI.BamImageView btnSave;
    @Nullable
    private final android.view.View.OnClickListener mSaveCallback;

    public ActivityFunctionEntranceActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the save button and the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFunctionEntranceActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.jalvivan.widgets.HintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag the layout used to mark this view for mapping, leaving the tag free for
        // other use.
        this.llContent.setTag(null);
        this.btnSave = (com.jalvivan.widgets.bamUI.BamImageView) bindings[1];
        this.btnSave.setTag(null);
        setRootTag(root);
        // listeners
        mSaveCallback = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending flags with bit 0x2, the only bit executeBindings acts on,
                // so the save listener is attached again on the next pass.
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
        // Only BR.view is handled. Any other id returns false so the caller knows the variable was
        // not set.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.deprecated.FunctionEntranceActionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.jalvivan.module_home.activity.deprecated.FunctionEntranceActionActivity View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings. The click callback reads mView at click
            // time, so a new value takes effect on the next click without rebinding.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any flag set by another thread after this
            // point for the next pass.
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.deprecated.FunctionEntranceActionActivity view = mView;
        // Example: after construction the flags are 0x2, so the first pass attaches the listener.
        // A later setView alone leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSave.setOnClickListener(mSaveCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.jalvivan.module_home.activity.deprecated.FunctionEntranceActionActivity view = mView;



        // A click before setView, or after setView(null), does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.onClickOfSave(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}

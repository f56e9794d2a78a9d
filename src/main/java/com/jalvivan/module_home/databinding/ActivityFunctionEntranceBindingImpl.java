/*
 * Implements the function entrance binding. The constructor maps a six-slot array, links the
 * included toolbar as a child binding and creates the click callback for the next button.
 * mDirtyFlags, guarded by synchronized(this), records pending work. Each public entry point also
 * forwards to the toolbar: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings. A toolbar change reported through onFieldChange sets its own bit. A next-button
 * click ends in onClickOfNext on the current view variable when one is set.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;

public class ActivityFunctionEntranceBindingImpl extends ActivityFunctionEntranceBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The tool bar layout included under slot 0, the root, has its binding
        // stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tool_bar"},
            new int[] {2},
            new int[] {com.jalvivan.libbasecoreui.R.layout.layout_tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are found by id. The root, the next button and the toolbar fill
        // slots 0, 1 and 2.
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.tabList, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mNextCallback;

    public ActivityFunctionEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root, the next button, the toolbar and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFunctionEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the toolbar binding local field 0, so its changes arrive
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[4]
            , (com.jalvivan.widgets.HintLayout) bindings[3]
            , (com.jalvivan.widgets.bamUI.BamImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jalvivan.libbasecoreui.databinding.LayoutToolBarBinding) bindings[2]
            );
        this.ivNext.setTag(null);
        this.llContent.setTag(null);
        // Registers the toolbar as a child of this binding so that its changes are reported here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mNextCallback = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        // Sets the initial flags and requests the first rebind, which attaches the next listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the one executeBindings uses to attach the next listener. The toolbar
                // is invalidated too, so both rebind fully.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the toolbar has pending bindings, even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.deprecated.FunctionEntranceActivity) variable);
        }
        else {
            variableSet = false;
        }
            // True only when BR.view was recognised and passed to setView.
            return variableSet;
    }

    public void setView(@Nullable com.jalvivan.module_home.activity.deprecated.FunctionEntranceActivity View) {
        this.mView = View;
        synchronized(this) {
            // executeBindings does not test bit 0x2. The callback reads mView when the click
            // happens, so the new value applies from the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the toolbar so that both bindings observe with one
        // owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, as set by the field count of 1 in the constructor.
                return onChangeToolbar((com.jalvivan.libbasecoreui.databinding.LayoutToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.jalvivan.libbasecoreui.databinding.LayoutToolBarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and reports the change as handled. A
        // change to one specific property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock. Flags raised while binding runs stay pending for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.deprecated.FunctionEntranceActivity view = mView;
        // Example: after construction the flags are 0x4, so the first pass attaches the listener.
        // A later toolbar change alone gives 0x1 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivNext.setOnClickListener(mNextCallback);
        }
        // The toolbar runs its own bindings as part of every pass of this binding.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.jalvivan.module_home.activity.deprecated.FunctionEntranceActivity view = mView;



        // A click while mView is null is ignored.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            view.onClickOfNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}

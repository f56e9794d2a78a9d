/*
 * Connects the two camera tiles of fragment_select to a SelectFragment through data binding. The
 * constructor finds the root and both tile views, wraps source ids 1 and 2 in OnClickListener
 * objects and marks dirty flag 0x2. The rebind that follows runs executeBindings, which puts those
 * listeners on the tiles. A click comes back through _internalCallbackOnClick, which reads the
 * fragment from mView at that moment, so changing the fragment later needs no new listeners. The
 * dirty flags are the state shared between setters and rebinds, and every method here that touches
 * them holds the binding's lock.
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
 * Binding for fragment_select; both camera tiles call the fragment's onClickOfCamera.
 */
public class FragmentSelectBindingImpl extends FragmentSelectBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each tile's view id to its slot in the array mapBindings fills, so ylxj lands at
        // index 1 and swyj at index 2, leaving index 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ylxj, 1);
        sViewsWithIds.put(R.id.swyj, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public FragmentSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of that array: the root plus the two tiles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tiles go to the superclass in the order index 2 then index 1, the slots of swyj and
        // ylxj.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback42 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        // Runs after every field is set, because it schedules the first executeBindings, and that
        // pass attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2, the only flag executeBindings
                // tests, so a full rebind attaches both listeners again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag still set means executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable named view is known here, and any other id leaves the binding
        // unchanged and returns false; a value that is not a SelectFragment makes the cast throw
        // ClassCastException.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.fragment.SelectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.fragment.SelectFragment View) {
        this.mView = View;
        synchronized(this) {
            // Flag 0x1 marks the fragment as changed, but executeBindings has no work for it,
            // since the click handler reads mView when the click happens.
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
            // Takes and clears the flags in one locked step, so a flag set while bindings run
            // stays for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.fragment.SelectFragment view = mView;
        // Only a full invalidation sets 0x2; setView alone does not attach the listeners again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.swyj.setOnClickListener(mCallback42);
            this.ylxj.setOnClickListener(mCallback1);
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
        com.jalvivan.module_home.fragment.SelectFragment view = mView;

        // A click that arrives before setView, or after the fragment is set to null, is dropped
        // and does not fail.
        viewJavaLangObjectNull = (view) != (null);
        // Case 1 is the ylxj tile and case 2 the swyj tile, by the ids given to the listeners;
        // both open the camera the same way.
        switch(sourceId) {
            case 1: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfCamera();
                }
                break;
            }
            case 2: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfCamera();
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

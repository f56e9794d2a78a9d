/*
 * Keeps the root LinearLayout and four TextViews of the home layout and gives each TextView a
 * click listener numbered 1 to 4. Clicks go to whatever MainActivity2 is in mView at that moment.
 * The constructor maps six slots, builds the listeners and calls invalidateAll, and the first
 * executeBindings attaches them. Later setView calls change only where clicks are sent, not the
 * listeners.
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
 * Binding for activity_main2: picture edit, camera, camera hall and settings call the home
 * screen.
 */
public class ActivityMain2BindingImpl extends ActivityMain2Binding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by id, in slot 5; slots 1 to 4 hold the clickable TextViews.
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ActivityMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the TextViews at 1 to 4 and the recycler at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared before setRootTag records the binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        // Source ids follow the fields: mCallback9 is 1, mCallback10 is 2, mCallback11 is 3 and
        // mCallback12 is 4.
        mCallback10 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 4);
        // This sets flag 0x2, so the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only 0x2 set; executeBindings never tests
                // 0x1 anyway.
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
        // Only BR.view (5) is accepted; any other id returns false.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.MainActivity2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.MainActivity2 View) {
        this.mView = View;
        synchronized(this) {
            // Flag 0x1 leads to no view updates; the click path reads mView directly.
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
            // Reading and clearing the flags under one lock means a flag raised during the pass
            // waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.MainActivity2 view = mView;
        // Listeners are attached only when 0x2, the flag set by invalidateAll, is present; once
        // attached they stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback12);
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
        com.jalvivan.module_home.activity.MainActivity2 view = mView;

        // A click before setView, or after setting null, is ignored.
        viewJavaLangObjectNull = (view) != (null);
        // Example: tapping mboundView3 fires mCallback11, which has id 3, so this calls
        // goToCameraHouse. An id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfEdit();
                }
                break;
            }
            case 2: {
                if (viewJavaLangObjectNull) {
                    view.toCamera();
                }
                break;
            }
            case 3: {
                if (viewJavaLangObjectNull) {
                    view.goToCameraHouse();
                }
                break;
            }
            case 4: {
                if (viewJavaLangObjectNull) {
                    view.onSetting();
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

/*
 * Concrete binding for activity_select_photo that routes three clicks to a SelectPhotoActivity.
 * mapBindings fills a twelve-slot array. The constructor passes ten of those views to the base
 * class and keeps the root frame and the slot-2 layout in its own fields, then creates listeners
 * with source ids 1 to 3 and calls invalidateAll. The first executeBindings sees flag 0x2 and sets
 * the listeners on ivRightIcon, mboundView2 and viewMask. Each click arrives in
 * _internalCallbackOnClick, which calls the handler on whatever mView holds then, so setView only
 * stores it and raises flag 0x1.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;

public class ActivitySelectPhotoBindingImpl extends ActivitySelectPhotoBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 4–11 of the 12-slot bindings array. Slots 0–3 are the root frame,
        // ivRightIcon, mboundView2 and viewMask, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.fl_load, 8);
        sViewsWithIds.put(R.id.pb_load, 9);
        sViewsWithIds.put(R.id.csl_album, 10);
        sViewsWithIds.put(R.id.list_photoAlbum, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView0 (slot 0) and mboundView2 (slot 2) are held here because the base class has no field
     * for them. mboundView2 needs one so it can receive a listener.
     */
    @NonNull
    private final com.jalvivan.widgets.bamUI.BamLinearLayout mboundView2;
    /**
     * mCallback46 carries source id 1 (ivRightIcon, menu), mCallback47 carries 2 (mboundView2,
     * shoot) and mCallback48 carries 3 (viewMask, hide menu).
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;

    public ActivitySelectPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes decide the fields, for example slot 10 becomes cslAlbum and slot 3 becomes
        // viewMask; a view of another type in a slot fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Only the tag-found views in slots 0 to 3 have their binding tags cleared; setRootTag
        // below records this binding on the root.
        this.ivRightIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.jalvivan.widgets.bamUI.BamLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.viewMask.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        // Called last so that the listeners whose setting it schedules already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits, including the all-ones start value of mDirtyFlags, with 0x2
                // alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, even 0x1 alone, which executeBindings does not act
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view is known; other ids return false, and a value of another type throws in the
        // cast.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable view hear of the change before the rebind is requested.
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
            // Taken and cleared under the lock, so bits raised during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity view = mView;

        // Within this class only invalidateAll raises 0x2, so listeners are set on the first pass
        // and after later invalidateAll calls, not on setView.
        if (((dirtyFlags & 0x2L) != 0)) {

            this.ivRightIcon.setOnClickListener(mCallback46);
            this.mboundView2.setOnClickListener(mCallback47);
            this.viewMask.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean viewJavaLangObjectNull = false;
                // Looked up when the click happens; with no view set the click does nothing.
                com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onClickOfMenu();
                }
                break;
            }
            // A click on mboundView2 calls onClickOfShoot.
            case 2: {
                boolean viewJavaLangObjectNull = false;
                com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onClickOfShoot();
                }
                break;
            }
            case 3: {
                boolean viewJavaLangObjectNull = false;
                com.jalvivan.module_home.activity.deprecated.SelectPhotoActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    view.onClickOfHideMenu();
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

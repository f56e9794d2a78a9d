/*
 * Binds the VIP member screen's views to a VIPMemberActivity held in mView, and nests two included
 * bindings, inBanner and inPay. Construction maps the layout into an indexed array of views and
 * hands them to the superclass. It then calls invalidateAll, which marks the whole binding dirty
 * and schedules a rebind. Pending work is kept as bits in mDirtyFlags, guarded by
 * synchronized(this). executeBindings takes and clears those bits, attaches two click listeners
 * when the full-invalidate bit is set, and then runs the included bindings. Clicks come back
 * through _internalCallbackOnClick, which forwards to the current mView when it is not null.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivan.module_home.BR;

/**
 * Implements the Listener callback so both click listeners, built with this binding and a numeric
 * source id, route clicks back here.
 */
public class ActivityVipMemberBindingImpl extends ActivityVipMemberBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 slots cover indexes 0 to 15. The view at index 1 includes view_vip_banner at
        // index 4 and view_vip_pay at index 5, and these become the child bindings inBanner and
        // inPay.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"view_vip_banner", "view_vip_pay"},
            new int[] {4, 5},
            new int[] {com.jalvivan.module_home.R.layout.view_vip_banner, com.jalvivan.module_home.R.layout.view_vip_pay});
        // Views that have an id but no binding expression get fixed slots 6 to 15, so the
        // constructor can cast each one by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvivan.module_home.R.id.scrollView, 6);
        sViewsWithIds.put(com.jalvivan.module_home.R.id.rfl_banner, 7);
        sViewsWithIds.put(com.jalvivan.module_home.R.id.banner, 8);
        sViewsWithIds.put(com.jalvivan.module_home.R.id.view_line, 9);
        sViewsWithIds.put(com.jalvivan.module_home.R.id.fl_combo, 10);
        sViewsWithIds.put(com.jalvivan.module_home.R.id.list_combo, 11);
        sViewsWithIds.put(com.jalvivan.module_home.R.id.fl_combo_load, 12);
        sViewsWithIds.put(com.jalvivan.module_home.R.id.pb_combo, 13);
        sViewsWithIds.put(com.jalvivan.module_home.R.id.ll_back, 14);
        sViewsWithIds.put(com.jalvivan.module_home.R.id.iv_back, 15);
    }
    /**
     * Listener for source id 1. It is attached to ivSubmit and ends in onClickOfButton on mView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Listener for source id 2. It is attached to tvExplanation and ends in onClickOfExplain on
     * mView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    // State variable
    private long mDirtyFlags = -1L;

    public ActivityVipMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-slot array using the id map and the include table.
        // The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVipMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is inBanner and slot 1 is inPay,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (com.jalvivan.module_home.databinding.ViewVipBannerBinding) bindings[4]
            , (com.jalvivan.module_home.databinding.ViewVipPayBinding) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (com.jalvivan.widgets.bamUI.BamTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (com.jalvivan.widgets.RatioFrameLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the tags left on the bound views by mapping. setRootTag later records this
        // binding on root, so a later bind on the same view can find it.
        this.cslRoot.setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests pass
        // through this one.
        setContainedBinding(this.inBanner);
        setContainedBinding(this.inPay);
        this.ivSubmit.setTag(null);
        this.llContent.setTag(null);
        this.tvExplanation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, because the first executeBindings reads bit 0x8 and
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full rebind needs only bit 0x8. The included
                // bindings are invalidated directly below instead of through bits 0x1 and 0x2.
                mDirtyFlags = 0x8L;
        }
        inBanner.invalidateAll();
        inPay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the lock, then each included binding. Pending work in any
            // of the three returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inBanner.hasPendingBindings()) {
            return true;
        }
        if (inPay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view is accepted. Any other id returns false, and a null variable is passed on
        // to setView unchanged.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.VIPMemberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.jalvivan.module_home.activity.VIPMemberActivity View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x4 marks view as changed. executeBindings never tests this bit, so after only
            // setView the snapshot is 0x4 and listener setup is skipped. This still works because
            // the listeners read mView at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both included bindings, so their observers follow this
        // lifecycle too.
        inBanner.setLifecycleOwner(lifecycleOwner);
        inPay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInBanner((com.jalvivan.module_home.databinding.ViewVipBannerBinding) object, fieldId);
            case 1 :
                return onChangeInPay((com.jalvivan.module_home.databinding.ViewVipPayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInBanner(com.jalvivan.module_home.databinding.ViewVipBannerBinding InBanner, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any single-field change returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInPay(com.jalvivan.module_home.databinding.ViewVipPayBinding InPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and clears them under the lock. A change made while binding runs
            // therefore sets bits again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.VIPMemberActivity view = mView;
        // After invalidateAll the snapshot is 0x8, so both listeners are attached; a snapshot of
        // 0x4 or 0x3 skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivSubmit.setOnClickListener(mCallback34);
            this.tvExplanation.setOnClickListener(mCallback35);
        }
        // The included bindings are executed on every pass, whatever bits were set.
        executeBindingsOn(inBanner);
        executeBindingsOn(inPay);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.activity.VIPMemberActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                // mView is read once into a local. If no view has been set, the click is ignored.
                if (viewJavaLangObjectNull) {
                    view.onClickOfButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.activity.VIPMemberActivity view = mView;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClickOfExplain();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): inBanner
        flag 1 (0x2L): inPay
        flag 2 (0x4L): view
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the effect-share layout's fifteen slots into the base class fields and links the included
 * toolbar binding as a child. Rebind, pending-state and lifecycle calls are forwarded to that
 * child. The view variable is only stored; nothing in executeBindings reads it, so a pass only
 * clears the flags and runs the toolbar's pending bindings. Bits in mDirtyFlags mark a whole
 * toolbar change (0x1) and a full rebind (0x4), guarded by synchronizing on the instance.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.BR;

public class ActivityEffectShareBindingImpl extends ActivityEffectShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots; slot 0, the root, includes layout_tool_bar, and that include's binding
        // lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tool_bar"},
            new int[] {1},
            new int[] {com.jalvivan.libbasecoreui.R.layout.layout_tool_bar});
        // Ids for the remaining views, slots 2 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.rf_cover, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.ll_save_tag, 5);
        sViewsWithIds.put(R.id.tv_title_next, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
        sViewsWithIds.put(R.id.tv_title_share, 8);
        sViewsWithIds.put(R.id.ll_share, 9);
        sViewsWithIds.put(R.id.iv_share_wechat, 10);
        sViewsWithIds.put(R.id.iv_share_circle, 11);
        sViewsWithIds.put(R.id.iv_share_qq, 12);
        sViewsWithIds.put(R.id.iv_share_more, 13);
        sViewsWithIds.put(R.id.fl_ad, 14);
    }

    public ActivityEffectShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEffectShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding, tracked as field 0 so its changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.jalvivan.widgets.RatioFrameLayout) bindings[14]
            , (com.jalvivan.widgets.HintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.jalvivan.widgets.RatioFrameLayout) bindings[3]
            , (com.jalvivan.libbasecoreui.databinding.LayoutToolBarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // bindings[0] is the root LinearLayout, exposed as llContent.
        this.llContent.setTag(null);
        // Makes this binding the container of the toolbar binding, which executeBindings then runs
        // through executeBindingsOn.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; assignment drops any other pending bits.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included toolbar.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.deprecated.EffectShareActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.deprecated.EffectShareActivity View) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since no
        // binding step here reads it.
        this.mView = View;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar uses the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar; any other field id falls through and returns false.
                return onChangeToolbar((com.jalvivan.libbasecoreui.databinding.LayoutToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.jalvivan.libbasecoreui.databinding.LayoutToolBarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // toolbar property returns false and sets nothing.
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
        synchronized(this) {
            // Clears all bits without reading them, because no step below depends on which bits
            // were set.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}

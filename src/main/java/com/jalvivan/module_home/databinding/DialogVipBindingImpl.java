/*
 * Binds the VIP dialog layout: it collects fifteen views and two included layouts into one object,
 * wires two click listeners that forward to a VIPDialog host, and keeps the included banner and
 * pay bindings in step with its own lifecycle owner and rebind cycle. A long of dirty bits,
 * guarded by synchronized(this), records what changed. Setters and child notifications set bits
 * and request a rebind, and executeBindings later takes the bits and clears them. Clicks pass
 * through _internalCallbackOnClick, which reads the current host at the moment of the click.
 */
package com.jalvivan.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.generated.callback.OnClickListener;

public class DialogVipBindingImpl extends DialogVipBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen matches the slot count passed to mapBindings; index 1 is the parent view
        // (llContent) whose includes fill slot 4 (banner) and slot 5 (pay).
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"view_vip_banner", "view_vip_pay"},
            new int[] {4, 5},
            new int[] {R.layout.view_vip_banner, R.layout.view_vip_pay});
        // Views located purely by id take slots 6 to 14; slots 0 to 3 are the root, llContent,
        // tvExplanation and ivSubmit, which are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.fl_combo, 9);
        sViewsWithIds.put(R.id.list_combo, 10);
        sViewsWithIds.put(R.id.fl_combo_load, 11);
        sViewsWithIds.put(R.id.pb_combo, 12);
        sViewsWithIds.put(R.id.fl_loading_mask, 13);
        sViewsWithIds.put(R.id.pb_loading, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListener mCallback58;
    /**
     * Click forwarders created with source ids 1 and 2; _internalCallbackOnClick switches on those
     * ids.
     */
    private OnClickListener mCallback59;

    public DialogVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: inBanner is field 0 and inPay is field 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (com.jalvivan.module_home.databinding.ViewVipBannerBinding) bindings[4]
            , (com.jalvivan.module_home.databinding.ViewVipPayBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.jalvivan.widgets.bamUI.BamTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Registering the included bindings routes their changes through onFieldChange and ties
        // them to this binding's rebind.
        setContainedBinding(this.inBanner);
        setContainedBinding(this.inPay);
        // Reset the tags of the slot 0 to 3 views once mapBindings has placed them.
        this.ivSubmit.setTag(null);
        this.llContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExplanation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 1);
        // Id 1 ends in onClickOfExplain (tvExplanation) and id 2 in onClickOfButton (ivSubmit);
        // see the switch in _internalCallbackOnClick.
        mCallback59 = new OnClickListener(this, 2);
        // Leaves only the 0x8 bit set, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other pending bits; the included bindings
                // are invalidated separately right after.
                mDirtyFlags = 0x8L;
        }
        inBanner.invalidateAll();
        inPay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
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
        // Only BR.view is accepted; any other id returns false. A value for BR.view that is not a
        // VIPDialog fails with ClassCastException.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.utils.VIPDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jalvivan.module_home.utils.VIPDialog View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x4 marks the host as changed; executeBindings does not test it, and the click
            // handlers read mView at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner as this one.
        inBanner.setLifecycleOwner(lifecycleOwner);
        inPay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInBanner((com.jalvivan.module_home.databinding.ViewVipBannerBinding) object, fieldId);
            case 1 :
                return onChangeInPay((com.jalvivan.module_home.databinding.ViewVipPayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInBanner(com.jalvivan.module_home.databinding.ViewVipBannerBinding InBanner, int fieldId) {
        // Only a whole-object change (BR._all) is recorded, as bit 0x1; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInPay(com.jalvivan.module_home.databinding.ViewVipPayBinding InPay, int fieldId) {
        // Same rule as onChangeInBanner, using bit 0x2.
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
        // Snapshot and clear under the lock, so bits set while binding runs survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.utils.VIPDialog view = mView;
        // Listeners are attached only on a full invalidation (bit 0x8), for example once after
        // construction; a pass with only 0x1, 0x2 or 0x4 skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivSubmit.setOnClickListener(mCallback59);
            this.tvExplanation.setOnClickListener(mCallback58);
        }
        // The included bindings run on every pass, whichever bits were set.
        executeBindingsOn(inBanner);
        executeBindingsOn(inPay);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalvivan.module_home.utils.VIPDialog view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // With no host set, clicks on tvExplanation and ivSubmit do nothing.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClickOfExplain();
                }
                break;
            }
            case 2: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onClickOfButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inBanner
        flag 1 (0x2L): inPay
        flag 2 (0x4L): view
        flag 3 (0x8L): null
    flag mapping end*/
}

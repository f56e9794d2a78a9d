/*
 * Connects the main screen's layout to a MainActivity so that nineteen clickable views pass their
 * taps to that activity's handler methods. The constructor takes the views from the inflated tree
 * and builds one listener per view, each with its own numeric source id. It then calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later
 * attaches the listeners, and every tap comes back through _internalCallbackOnClick, which
 * switches on the source id. The activity is supplied through setView or setVariable, and a tap
 * while it is null does nothing.
 */
package com.jalvivan.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.generated.callback.OnClickListener;

/**
 * The binding is also the click target: each listener is built with this binding and a source id,
 * so one method serves all nineteen views.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the banner is registered by id here, and it is placed in slot 20 of the bindings
        // array, where the private constructor reads it back as the Banner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 20);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback31;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the length of the bindings array, slots 0 to 20, and each slot is cast to its view
        // type in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must match the parent's constructor parameters. Slot 20 is
        // the banner, slots 1 and 2 are ivEdit and ivMakeups, and slots 17 and 18 are the two nav
        // layouts.
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[20]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                );
        // Each bound view's tag is cleared once the view has been captured in a field.
        this.flAiFaceChange.setTag(null);
        this.flCutout.setTag(null);
        this.flFunComics.setTag(null);
        this.flFunPainting.setTag(null);
        this.flFunRepair.setTag(null);
        this.flFunSketch.setTag(null);
        this.flVideoEdit.setTag(null);
        this.flVideoEdit2.setTag(null);
        this.ivEdit.setTag(null);
        this.ivMakeups.setTag(null);
        this.llNavSetting.setTag(null);
        this.llNavVip.setTag(null);
        // Views with no field in the parent are kept in these private fields. Slot 0 is the root
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 13);
        // Each listener's id equals its field suffix minus 14. For example, mCallback15 has id 1
        // and mCallback33 has id 19. The id is the value _internalCallbackOnClick switches on, so
        // the suffixes and ids must stay in step with the cases there.
        mCallback17 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 11);
        mCallback15 = new OnClickListener(this, 1);
        mCallback23 = new OnClickListener(this, 9);
        mCallback21 = new OnClickListener(this, 7);
        mCallback33 = new OnClickListener(this, 19);
        mCallback29 = new OnClickListener(this, 15);
        mCallback19 = new OnClickListener(this, 5);
        mCallback30 = new OnClickListener(this, 16);
        mCallback20 = new OnClickListener(this, 6);
        mCallback16 = new OnClickListener(this, 2);
        mCallback28 = new OnClickListener(this, 14);
        mCallback26 = new OnClickListener(this, 12);
        mCallback24 = new OnClickListener(this, 10);
        mCallback32 = new OnClickListener(this, 18);
        mCallback22 = new OnClickListener(this, 8);
        mCallback18 = new OnClickListener(this, 4);
        mCallback31 = new OnClickListener(this, 17);
        // This must come after the listeners are built, because the rebind it requests attaches
        // them to the views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing it in, so any pending 0x1 is dropped. That is
     * harmless because executeBindings tests only 0x2. It then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. The flags start as all ones, so this reports
     * pending work before the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.view. Any other id leaves the binding unchanged and returns false. A value
     * for BR.view that is not a MainActivity fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity and sets bit 0x1. executeBindings ignores that bit, so a new activity
     * does not reattach the listeners. The new activity still takes effect because each click
     * reads mView at the moment it happens, and passing null turns later clicks into no-ops.
     */
    @Override
    public void setView(@Nullable com.jalvivan.module_home.activity.MainActivity View) {
        this.mView = View;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the view property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A flag set by another thread after this
        // block therefore causes a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.MainActivity view = mView;
        // Listeners are attached only when bit 0x2 is set. That happens on the first pass, because
        // the flags start as all ones, and after each invalidateAll. A pass caused only by setView
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Worked example: ivEdit gets mCallback15, whose id 1 leads to onClickOfEdit, and
            // mboundView19 gets mCallback33, whose id 19 leads to onClickOfShoot.
            this.flAiFaceChange.setOnClickListener(mCallback19);
            this.flCutout.setOnClickListener(mCallback22);
            this.flFunComics.setOnClickListener(mCallback17);
            this.flFunPainting.setOnClickListener(mCallback24);
            this.flFunRepair.setOnClickListener(mCallback18);
            this.flFunSketch.setOnClickListener(mCallback23);
            this.flVideoEdit.setOnClickListener(mCallback20);
            // flVideoEdit2 gets id 11, and flVideoEdit above gets id 6; both ids end in
            // onClickOfVideoEdit.
            this.flVideoEdit2.setOnClickListener(mCallback25);
            this.ivEdit.setOnClickListener(mCallback15);
            this.ivMakeups.setOnClickListener(mCallback16);
            this.llNavSetting.setOnClickListener(mCallback31);
            this.llNavVip.setOnClickListener(mCallback32);
            // The LinearLayouts in slots 12 to 16 get mCallback26 to mCallback30, which are ids 12
            // to 16, and every one of those ids calls onClickOfVideoEdit.
            this.mboundView12.setOnClickListener(mCallback26);
            this.mboundView13.setOnClickListener(mCallback27);
            this.mboundView14.setOnClickListener(mCallback28);
            this.mboundView15.setOnClickListener(mCallback29);
            this.mboundView16.setOnClickListener(mCallback30);
            this.mboundView19.setOnClickListener(mCallback33);
            // mboundView7 gets id 7, which calls onClickOfPintu.
            this.mboundView7.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.jalvivan.module_home.activity.MainActivity view = mView;


        // mView is copied into a local once, so the null test and the call use the same reference
        // even if setView runs on another thread in between.
        viewJavaLangObjectNull = (view) != (null);
        // An id outside 1 to 19 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfEdit();
                }
                break;
            }
            case 2: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfMakeups();
                }
                break;
            }
            case 3: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfFunComics();
                }
                break;
            }
            case 4: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfFunRepair();
                }
                break;
            }
            case 5: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfFaceChange();
                }
                break;
            }
            case 6: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfVideoEdit();
                }
                break;
            }
            case 7: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfPintu();
                }
                break;
            }
            case 8: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfCutout();
                }
                break;
            }
            case 9: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfFunSketch();
                }
                break;
            }
            case 10: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfFunPainting();
                }
                break;
            }
            case 11: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfVideoEdit();
                }
                break;
            }
            case 12: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfVideoEdit();
                }
                break;
            }
            case 13: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfVideoEdit();
                }
                break;
            }
            case 14: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfVideoEdit();
                }
                break;
            }
            case 15: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfVideoEdit();
                }
                break;
            }
            case 16: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfVideoEdit();
                }
                break;
            }
            case 17: {
                if (viewJavaLangObjectNull) {
                    // Ids 17 and 18 come from llNavSetting and llNavVip through mCallback31 and
                    // mCallback32.
                    view.onClickOfNavSetting();
                }
                break;
            }
            case 18: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfNavVIP();
                }
                break;
            }
            case 19: {
                if (viewJavaLangObjectNull) {
                    view.onClickOfShoot();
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

/*
 * Concrete binding for activity_setting that routes clicks on seven views to methods of a
 * SettingActivity. The constructor collects views into a 13-slot array, wraps seven click
 * callbacks that each carry a source number, and marks everything dirty. executeBindings then
 * attaches those callbacks once, when bit 0x2 is set. A click comes back through
 * _internalCallbackOnClick, which switches on the source number and calls the activity only if
 * mView is non-null. mDirtyFlags is shared between setters and executeBindings and is guarded by
 * synchronized(this).
 */
package com.jalvivan.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivan.module_home.BR;
import com.jalvivan.module_home.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.jalvivan.module_home.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 8 to 12 of the bindings array. mapBindings fills the remaining
        // slots, 0 to 7, from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.tv_username, 10);
        sViewsWithIds.put(R.id.iv_vip_state, 11);
        sViewsWithIds.put(R.id.star, 12);
    }
    // views
    @NonNull
    private final com.jalvivan.widgets.SettingBar mboundView3;
    /**
     * mboundView3 to mboundView7 are SettingBar rows held only here, to receive click listeners.
     */
    @NonNull
    private final com.jalvivan.widgets.SettingBar mboundView4;
    @NonNull
    private final com.jalvivan.widgets.SettingBar mboundView5;
    @NonNull
    private final com.jalvivan.widgets.SettingBar mboundView6;
    @NonNull
    private final com.jalvivan.widgets.SettingBar mboundView7;
    /**
     * Each callback wraps this class with a source number one lower than its field suffix, e.g.
     * mCallback7 carries 6, which _internalCallbackOnClick maps to onClickOfAbout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 to 12, matching the highest index, 12,
        // used for star.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags that mapBindings used to locate views leaves the views' tags free for
        // other uses.
        this.cosLogin.setTag(null);
        this.ivBack.setTag(null);
        this.llContent.setTag(null);
        this.mboundView3 = (com.jalvivan.widgets.SettingBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.jalvivan.widgets.SettingBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jalvivan.widgets.SettingBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jalvivan.widgets.SettingBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.jalvivan.widgets.SettingBar) bindings[7];
        this.mboundView7.setTag(null);
        // Associates the root with this binding so ViewDataBinding can find the binding from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback7 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.jalvivan.module_home.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which is where the listeners get attached. Until
        // then clicks do nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bit. executeBindings acts only on 0x2,
                // so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // view is the only variable here. Any other ID returns false so the caller knows it does
        // not belong to this binding. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.view == variableId) {
            setView((com.jalvivan.module_home.activity.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.jalvivan.module_home.activity.SettingActivity View) {
        // Written before the flags are touched, so a click handled after this line already sees
        // the new activity.
        this.mView = View;
        synchronized(this) {
            // Synchronized against executeBindings, which swaps the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the view property, then requests a rebind even though bit 0x1
        // alone changes no view in executeBindings.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during the rest of
        // this method leaves its bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvivan.module_home.activity.SettingActivity view = mView;

        // Only the full-invalidation bit rewires listeners. For example, after setView alone the
        // flags are 0x1 and nothing is reattached, which works because callbacks read mView at
        // click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source numbers per view: ivBack 1, cosLogin 2, mboundView3 3, mboundView4 4,
            // mboundView5 5, mboundView6 6, mboundView7 7.
            this.cosLogin.setOnClickListener(mCallback3);
            this.ivBack.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mView is read on each click, so a later setView takes effect without a rebind, and a
        // null activity makes the click a no-op.
        switch(sourceId) {
            // Source 1 comes from ivBack and closes the activity.
            case 1: {
                // localize variables for thread safety
                com.jalvivan.module_home.activity.SettingActivity view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.finish();
                }
                break;
            }
            // Source 6 comes from mboundView6.
            case 6: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.activity.SettingActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // view.onClickOfAbout()
                    view.onClickOfAbout();
                }
                break;
            }
            // Source 7 comes from mboundView7.
            case 7: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.activity.SettingActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // view.onClickOfQuestion()
                    view.onClickOfQuestion();
                }
                break;
            }
            // Source 4 comes from mboundView4.
            case 4: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.activity.SettingActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // view.onClickOfUserAgreement()
                    view.onClickOfUserAgreement();
                }
                break;
            }
            // Source 5 comes from mboundView5.
            case 5: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.activity.SettingActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // view.onClickOfPrivacyPolicy()
                    view.onClickOfPrivacyPolicy();
                }
                break;
            }
            // Source 2 comes from cosLogin.
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.activity.SettingActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // view.onClickOfLogin()
                    view.onClickOfLogin();
                }
                break;
            }
            // Source 3 comes from mboundView3. The handler is the activity's onCLickOfFeedback,
            // spelled as it stands.
            case 3: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.jalvivan.module_home.activity.SettingActivity view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // view.onCLickOfFeedback()
                    view.onCLickOfFeedback();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}

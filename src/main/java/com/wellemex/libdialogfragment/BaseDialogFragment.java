package com.wellemex.libdialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A full-screen dialog that inflates getLayoutRes through data binding (mBinding), applies the
 * cancel flags and runs initView, initData and initEvent once its view exists.
 */
public abstract class BaseDialogFragment<VB extends ViewDataBinding> extends DialogFragment {

    protected VB mBinding;

    public abstract int getLayoutRes();

    /** Whether the back key closes the dialog. */
    public boolean getCancelable() {
        return true;
    }

    /** Whether a touch outside the content closes the dialog. */
    public boolean getCancelOutside() {
        return true;
    }

    public abstract void initView(Context context, View rootView);

    public abstract void initData(Context context);

    public abstract void initEvent(Context context);

    /** Bar styling for the dialog's window; none by default. */
    public void onInitStatusStyle() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // DialogFragment passes this flag on to its dialog, so the back key follows getCancelable.
        setCancelable(getCancelable());
        // attachToRoot is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is null when the fragment is added without a dialog; the outside-touch flag is
        // skipped then.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
        }
        // Styling runs first, then initView, initData and initEvent in that order, each time the
        // view is created.
        onInitStatusStyle();
        Context context = requireContext();
        initView(context, view);
        initData(context);
        initEvent(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent background and MATCH_PARENT in both directions let the layout itself fill
        // the screen. A null dialog or window skips this.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void show(FragmentManager manager) {
        // The tag is the simple class name, so two dialogs of one class share the same tag.
        show(manager, getClass().getSimpleName());
    }

    public void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void makeGone(View view) {
        view.setVisibility(View.GONE);
    }

    /** Analytics hook for an event and its value; reporting is off in this app, as in StatisticsUtil. */
    public void onReport(Context context, String key, String value) {
    }
}

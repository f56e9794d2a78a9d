package com.wellemex.libcore.mvvm.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * What a view model needs from its view: the lifecycle its requests follow, the activity that
 * hosts it and where request errors go.
 */
public interface BaseMVVMView {
    /**
     * Requests are tied to this owner and dropped when it is destroyed; null means no request is
     * made.
     */
    LifecycleOwner getLifecycleOwner();

    /** The owner itself when it is an activity, or the activity of a fragment owner. */
    default FragmentActivity getFragmentActivity() {
        LifecycleOwner owner = getLifecycleOwner();
        if (owner instanceof FragmentActivity) {
            return (FragmentActivity) owner;
        }
        // A fragment that is not attached returns null from getActivity, so callers must handle
        // null.
        return owner instanceof Fragment ? ((Fragment) owner).getActivity() : null;
    }

    /**
     * BaseMVVMActivity shows error as a short toast.
     */
    void onRequestError(String error);
}

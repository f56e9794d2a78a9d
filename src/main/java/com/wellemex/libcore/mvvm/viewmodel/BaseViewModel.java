package com.wellemex.libcore.mvvm.viewmodel;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

/**
 * Holds the view that receives the results. A model made without one is attached by
 * BaseMVVMActivity.
 */
public class BaseViewModel<V extends BaseMVVMView> {
    /**
     * This stays null until a view is passed in or attachView runs.
     */
    protected V mView;

    public BaseViewModel() {
    }

    public BaseViewModel(V view) {
        mView = view;
    }

    public void attachView(V view) {
        mView = view;
    }
}

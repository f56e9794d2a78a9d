/*
 * Builds the view model by reflection before the base activity runs its setup, so initView,
 * initData and initEvent can already use mViewModel.
 */
package com.wellemex.libcore.mvvm.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.wellemex.libcore.base.BaseCommonActivity;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

/**
 * A BaseCommonActivity with a view model: the class named by the activity's @CreateViewModel is
 * made before the screen is built and gets the activity as its view.
 */
public abstract class BaseMVVMActivity<VM extends BaseViewModel, VB extends ViewDataBinding>
        extends BaseCommonActivity<VB> implements BaseMVVMView {

    protected VM mViewModel;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // CreateViewModel is not marked @Inherited, so getAnnotation sees only an annotation on
        // the concrete class. A subclass of an annotated activity needs its own annotation.
        CreateViewModel annotation = getClass().getAnnotation(CreateViewModel.class);
        if (annotation == null) {
            throw new IllegalStateException(getClass().getName() + " has no @CreateViewModel");
        }
        try {
            // The named class needs a no-argument constructor the activity can reach; any
            // reflective failure is rethrown as IllegalStateException, and onCreate fails.
            mViewModel = (VM) annotation.value().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + annotation.value().getName(), e);
        }
        // Attaching happens before super.onCreate because the base onCreate runs the init hooks,
        // which may reach the view through the model.
        mViewModel.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onRequestError(String error) {
        ToastUtils.showShort(error);
    }
}

package com.wellemex.libcore.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.wellemex.libcore.mvvm.ActivityLiftCycle;

import org.greenrobot.eventbus.EventBus;

/**
 * Base screen: shows getLayoutId through data binding (mBinding), then runs initStateBar,
 * initView, initData and initEvent, and is registered on EventBus while it lives when
 * isRegisterEvent says so.
 */
public abstract class BaseCommonActivity<VB extends ViewDataBinding> extends AppCompatActivity
        implements ActivityLiftCycle {

    protected VB mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists before any init hook runs, so initView can already use mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initStateBar();
        initView();
        initData();
        initEvent();
        // Registration comes after the init hooks, so no event arrives before the screen is built.
        // EventBus throws when the class has no @Subscribe method, so only return true from
        // isRegisterEvent when one exists.
        if (isRegisterEvent()) {
            EventBus.getDefault().register(this);
        }
    }

    /** Transparent status bar with dark icons over the content. */
    protected void initStateBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    protected boolean isRegisterEvent() {
        return false;
    }

    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // isRegisterEvent must return the same here as in onCreate. A registration left behind
        // keeps the destroyed activity reachable from EventBus.
        if (isRegisterEvent()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

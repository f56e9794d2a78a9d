package com.wellemex.libcore.mvvm;

/**
 * The hooks a screen runs while it is created: the layout it shows, then initView, initData and
 * initEvent in that order.
 */
public interface ActivityLiftCycle {
    /**
     * This is a layout resource id, which BaseCommonActivity passes to
     * DataBindingUtil.setContentView.
     */
    int getLayoutId();

    void initView();

    void initData();

    void initEvent();
}

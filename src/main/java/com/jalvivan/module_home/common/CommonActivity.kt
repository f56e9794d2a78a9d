/*
 * Base activity for screens built on ViewBinding. onCreate applies a transparent status bar before
 * calling super, then sets the binding root as content and runs the initView, initData and
 * initEvent hooks in that order. After that it registers with EventBus if the subclass opts in,
 * hooks up an optional title bar, and hides the keyboard when the content root is tapped. Key
 * events go first to resumed CommonFragments, and the back key goes to onBack. onDestroy
 * unregisters from EventBus and clears the "OSS" disk cache.
 */
package com.jalvivan.module_home.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.utils.AppUtil
import com.jalvivan.module_home.R
import com.jalvivan.module_home.model.CommonModel
import com.jalvivan.module_home.utils.ViewBindingUtil
import com.wellemex.libcore.mvvm.ActivityLiftCycle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CommonActivity<VB : ViewBinding> : AppCompatActivity(), ActivityLiftCycle,
    CommonModel.CommonView, OnTitleBarListener {

    /**
     * Main-thread handler behind both post overloads.
     */
    open val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Built lazily, with this activity as the model's view callback.
     */
    open val mModel by lazy { CommonModel(this) }

    /**
     * Created on first access, which is normally setContentView in onCreate. If bindingLayout
     * returns null, the binding is built from the runtime class via ViewBindingUtil and cast to VB
     * without a check.
     */
    open val binding: VB by lazy {
        bindingLayout()
            ?: ViewBindingUtil.create(this.javaClass, LayoutInflater.from(this)) as VB
    }

    /**
     * The status bar is transparent and fitsSystemWindows is off, so content draws beneath it;
     * hasTopPadding exists to offset the title bar.
     */
    protected open fun initStateBar() {
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.transparent)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(false)
            .autoStatusBarDarkModeEnable(true)
            .transparentStatusBar()
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        //将状态栏透明化
        initStateBar()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()
        initData()
        initEvent()
        // hasEvent must return the same value here and in onDestroy, because register and
        // unregister both depend on it.
        if (hasEvent()) {
            EventBus.getDefault().register(this)
        }

        // The title bar is optional; layouts without R.id.title_bar skip this block.
        val titleBar: TitleBar? = findViewById(R.id.title_bar)
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this)
            if (hasTopPadding()) {
                titleBar.setPadding(
                    0, BarUtils.getStatusBarHeight(),
                    0, 0
                )
            }
        }

        // Only taps that reach the content root itself hide the keyboard; child views that consume
        // clicks do not trigger it.
        getContentView()?.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    protected open fun hasEvent() = false
    protected open fun hasTopPadding() = false
    protected open fun bindingLayout(): VB? = null

    open fun getContentView(): ViewGroup? {
        return findViewById<ViewGroup?>(android.R.id.content)
    }

    override fun initData() {
    }
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only CommonFragments in the RESUMED state are asked, in list order, and the first one
        // that returns true consumes the event.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is CommonFragment) {
                if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED
                    && fragment.dispatchKeyEvent(event)
                ) {
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
    override fun onRequestError(error: String?) {
        AppUtil.showLoadError(this, error)
    }

    override fun initEvent() {
    }

    override fun getFragmentActivity(): CommonActivity<VB>? = this

    override fun getLifecycleOwner(): CommonActivity<VB> = this
    /**
     * Subclasses return true to consume the back key in onKeyDown.
     */
    open fun onBack(): Boolean {
        return false
    }

    /**
     * Delivered on the main thread and only while registered, which means only when hasEvent is
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(eventBusEntity: EventEntity) {
        if (eventBusEntity.code == EventBusConstants.UPDATE_USER_INFO) {
            onUserInfoCharge()
        }
    }

    open fun onUserInfoCharge() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onBack()) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    open fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    protected open fun post(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    override fun onLeftClick(v: View) {
        finish()
    }

    override fun onTitleClick(v: View?) {
    }

    override fun onRightClick(v: View) {
    }

    /**
     * The layout comes from the binding, so no resource id is supplied.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Runs on every destroy of any subclass, so the shared OSS cache is emptied each time one of
     * these screens closes.
     */
    override fun onDestroy() {
        if (hasEvent()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // 清除OSS缓存
        CacheDiskUtils.getInstance("OSS").clear()
    }
}

/*
 * Shows two pages, a SelectFragment and a PortraitFragment, in a view pager that a radio group
 * switches between. initView logs an analytics event, binds the activity as the layout's view
 * variable and installs the pager adapter, and initEvent wires the radio group and the back
 * button. The @Subscribe method closes the screen when an Integer event of 1 arrives on the main
 * thread, and isRegisterEvent returns true to the base class. onSetting opens SettingActivity.
 */
package com.jalvivan.module_home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.jalvivan.lib_statistics.UmEventUtils;
import com.jalvivan.libbasecoreui.adapter.DefaultViewPagerAdapter;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivityCameraHouseBinding;
import com.jalvivan.module_home.fragment.PortraitFragment;
import com.jalvivan.module_home.fragment.SelectFragment;
import com.wellemex.libcore.base.BaseCommonActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraHouseActivity extends BaseCommonActivity<ActivityCameraHouseBinding> {

    @Override
    public void initView() {
        super.initView();
        UmEventUtils.onEvent("camera_hall");
        mBinding.setView(this);
        // Page order here must match the radio handler below: index 0 is SelectFragment, index 1
        // is PortraitFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SelectFragment());
        fragments.add(new PortraitFragment());

        DefaultViewPagerAdapter defaultViewPagerAdapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments);
        mBinding.viewpager.setAdapter(defaultViewPagerAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // A checked id other than these two buttons leaves the current page unchanged.
                if (checkedId == R.id.radioBtn1) {
                    mBinding.viewpager.setCurrentItem(0);
                } else if (checkedId == R.id.radioBtn2) {
                    mBinding.viewpager.setCurrentItem(1);
                }
            }
        });

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Only code 1 closes the screen; every other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Integer code) {
        if (code == 1) {
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    public void onSetting() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_house;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}

/*
 * An about page that fills the shared tool bar's title and shows the app's name and version, both
 * read at runtime through AppUtils.
 */
package com.jalvivan.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.jalvivan.libbasecoreui.R;

/**
 * About page: the app's name and version.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tv_title, tv_app_name, tv_version and iv_back, because each
        // lookup below is used without a null check.
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.base_about_title);
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.base_about_version, AppUtils.getAppVersionName()));
        // The back icon only closes this page.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}

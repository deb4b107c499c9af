/*
 * Shows a titled about screen with a back button and the app's version name, read from the
 * PackageManager.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.title);
        ((TextView) findViewById(R.id.tv_title_tetxt)).setText("关于我们");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // NameNotFoundException is checked and must be caught; if it is thrown, it is only logged,
        // and the version view keeps the text from its layout.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            showLog(e.toString());
        }
    }
}

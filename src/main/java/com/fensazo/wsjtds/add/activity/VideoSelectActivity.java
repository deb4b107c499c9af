package com.fensazo.wsjtds.add.activity;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class VideoSelectActivity extends BaseActivity {
    public static void startJump(android.app.Activity activity, int a, int b, int type) {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

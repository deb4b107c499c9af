package com.fensazo.wsjtds.ui.activity.main;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class AboutActivity extends BaseActivity {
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

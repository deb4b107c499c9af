package com.fensazo.wsjtds.picedit.marker;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class WaterMarkActivity extends BaseActivity {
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

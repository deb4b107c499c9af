package com.fensazo.wsjtds.ui.activity.other;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class VipActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

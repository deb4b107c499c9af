package com.fensazo.wsjtds.ui.activity.other;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class QCodeActivity extends BaseActivity {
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

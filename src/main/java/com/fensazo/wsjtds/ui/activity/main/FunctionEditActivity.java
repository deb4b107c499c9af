package com.fensazo.wsjtds.ui.activity.main;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class FunctionEditActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_function_edit;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

package com.fensazo.wsjtds.zt;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class CodeLoginActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

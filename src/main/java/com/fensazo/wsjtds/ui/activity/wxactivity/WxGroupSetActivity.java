package com.fensazo.wsjtds.ui.activity.wxactivity;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class WxGroupSetActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_set;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

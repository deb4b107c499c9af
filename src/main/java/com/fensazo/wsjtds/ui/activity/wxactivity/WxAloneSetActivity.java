package com.fensazo.wsjtds.ui.activity.wxactivity;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class WxAloneSetActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_set;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

package com.fensazo.wsjtds.ui.activity.wxpreview;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class WxChangePreviewActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_preview;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

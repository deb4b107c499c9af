package com.fensazo.wsjtds.feedback.activity;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class FeedbackListActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

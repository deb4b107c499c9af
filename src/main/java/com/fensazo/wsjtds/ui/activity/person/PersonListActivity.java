package com.fensazo.wsjtds.ui.activity.person;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

// SKELETON: to be filled in.
public class PersonListActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

/*
 * Activity that only supplies its layout; both initView and initData are empty.
 */
package com.fensazo.wsjtds.zt;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

public class ViewActivationCodeActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_view_activationcode;
    }

    @Override
    protected void initData() {

    }
}

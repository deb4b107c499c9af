/*
 * Settings screen. initView registers this activity as click listener for five rows and wires the
 * back icon. initData fills the VIP expiry line, and onClick routes each row to another screen.
 * The help and user-agreement rows both open BrowserActivity, passing a title and the path of a
 * page bundled in assets.
 */
package com.fensazo.wsjtds.zt;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;
import com.fensazo.wsjtds.ui.activity.main.AboutActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_vip_daoqi;

    @Override
    protected void initView() {
        // Makes the status bar fully translucent (alpha 0) so the layout draws behind it.
        StatusBarUtil.setTranslucent(this, 0);
        findViewById(R.id.ll_vip).setOnClickListener(this); //我的会员
        findViewById(R.id.ll_help).setOnClickListener(this); //新手帮助
        findViewById(R.id.ll_guanyu).setOnClickListener(this); //关于我们
        findViewById(R.id.ll_yijian).setOnClickListener(this); //意见反馈
        findViewById(R.id.ll_xieyi).setOnClickListener(this); //用户协议
        // The back icon uses its own lambda, so onClick has no case for iv_dis.
        findViewById(R.id.iv_dis).setOnClickListener(view -> finish());
        tv_vip_daoqi = findViewById(R.id.tv_vip_daoqi);

    }

    @Override
    protected void initData() {
        // The expiry time shows only when a vip object exists and isout is false. Otherwise the
        // line reads "未开通".
        if (Constants.vip != null && !Constants.isout) {
            tv_vip_daoqi.setText(Constants.vip.getTime());
        } else {
            tv_vip_daoqi.setText("未开通");

        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_vip:
                startActivity(new Intent(this, VipActivity.class));
                break;
            case R.id.ll_help:
                Intent intent1 = new Intent(this, BrowserActivity.class);
                intent1.putExtra("title", "新手帮助");
                intent1.putExtra("url", "file:///android_asset/help/02.html");
                startActivity(intent1);
                break;
            case R.id.ll_xieyi:
                Intent intent = new Intent(this, BrowserActivity.class);
                 intent.putExtra("title", "用户协议");
                 intent.putExtra("url", "file:///android_asset/help/01.html");
                 startActivity(intent);
                break;
            case R.id.ll_guanyu:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_yijian:
                startActivity(new Intent(this, FeedbackListActivity.class));
                break;
        }
    }
}

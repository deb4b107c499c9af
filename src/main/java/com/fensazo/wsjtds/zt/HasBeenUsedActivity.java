/*
 * Two-tab screen listing activation codes, where each tab shows its own fragment in primary_frame.
 * initView looks up the views by hand and registers the activity as their click listener;
 * initData, which uses those fields and so relies on initView running first, sets the title and
 * close action and opens the weishiyong tab. A tab click replaces the fragment and swaps
 * backgrounds so the chosen tab gets bt_jhm_zfbpay and the other bt_white.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.ui.fragment.WeiFragment;
import com.fensazo.wsjtds.ui.fragment.YiFragment;

public class HasBeenUsedActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_dis;
    private TextView title_name;
    private TextView yishiyong;
    private TextView weishiyong;
    private FragmentManager fm;


    @Override
    protected void initView() {
        initStatuBar(R.color.hgm_title,true);
        iv_dis=findViewById(R.id.iv_dis);
        title_name=findViewById(R.id.title_name);
        yishiyong=findViewById(R.id.yishiyong);
        weishiyong=findViewById(R.id.weishiyong);
        yishiyong.setOnClickListener(this);
        weishiyong.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title_name.setText("已使用激活码");
        iv_dis.setOnClickListener(view -> {
            finish();
        });

        fm=getSupportFragmentManager();
        // Only the selected tab is given a background here; yishiyong keeps the layout's default
        // until a click sets bt_white.
        weishiyong.setBackgroundResource(R.drawable.bt_jhm_zfbpay);
        Weishiyong();
    }
    private void Weishiyong() {
        // Each call replaces whatever is in primary_frame with a new fragment instance.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.primary_frame,
                new WeiFragment());
        transaction.commit();
    }



    /**
     * Same as Weishiyong but with YiFragment; neither adds to the back stack, so Back leaves the
     * screen rather than returning to the earlier tab.
     */
    private void Yishiyong() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.primary_frame,
                new YiFragment());
        transaction.commit();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_view_activationcode;
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab already shown still builds and swaps in a fresh fragment instance.
        switch (v.getId()){
            case R.id.yishiyong:
                Yishiyong();
                yishiyong.setBackgroundResource(R.drawable.bt_jhm_zfbpay);
                weishiyong.setBackgroundResource(R.drawable.bt_white);

                break;
            case R.id.weishiyong:
                Weishiyong();
                weishiyong.setBackgroundResource(R.drawable.bt_jhm_zfbpay);
                yishiyong.setBackgroundResource(R.drawable.bt_white);
                break;
        }
    }
}

/*
 * Lists the VIP goods cached in DataSaveUtils and starts a payment for the chosen item through the
 * base activity's payAC or wxPayAC.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.zt.VIPListAdapter1;

import java.util.List;

/**
 * The VIP goods; either pay button orders the item.
 */
public class VipActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.title);
        ((TextView) findViewById(R.id.tv_title_tetxt)).setText("开通会员");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        List<Gds> gds = DataSaveUtils.getInstance().getGds();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports a way and a position. Way 1 calls payAC and any other value calls
        // wxPayAC, each with the goods id at that position of the same list the adapter shows.
        recyclerView.setAdapter(new VIPListAdapter1(this, gds, (way, position) -> {
            if (way == 1) {
                payAC(gds.get(position).getGid());
            } else {
                wxPayAC(gds.get(position).getGid());
            }
        }));
    }
}

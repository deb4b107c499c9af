package com.fensazo.wsjtds.zt.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.bean.CdkeyGoods;

import java.util.List;

// SKELETON: to be filled in.
public class ActivationAdapter extends BaseQuickAdapter<CdkeyGoods, BaseViewHolder> {
    private static OnNewClick onNewClick;

    public interface OnNewClick {
        void onClick(CdkeyGoods model);
    }

    public ActivationAdapter(int layoutResId, List<CdkeyGoods> data, RecyclerView recyclerView) {
        super(layoutResId, data);
    }

    public static void setOnNewClick(OnNewClick click) {
        onNewClick = click;
    }

    @Override
    protected void convert(BaseViewHolder helper, CdkeyGoods item) {
    }
}

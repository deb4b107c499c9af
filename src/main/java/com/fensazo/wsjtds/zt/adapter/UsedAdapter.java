package com.fensazo.wsjtds.zt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

// SKELETON: to be filled in.
public class UsedAdapter extends BaseQuickAdapter<CditemBean, BaseViewHolder> {
    public UsedAdapter(int layoutResId, List<CditemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CditemBean item) {
    }
}

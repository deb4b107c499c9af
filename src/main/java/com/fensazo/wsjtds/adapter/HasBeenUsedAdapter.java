package com.fensazo.wsjtds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

// SKELETON: to be filled in.
public class HasBeenUsedAdapter extends BaseQuickAdapter<CditemBean, BaseViewHolder> {
    public HasBeenUsedAdapter(int layoutResId, List<CditemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CditemBean item) {
    }
}

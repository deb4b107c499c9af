/*
 * Binds each activation-code entry to a row of the layout passed in, filling its code, name and
 * time, so that layout must contain tv_code, tv_name and tv_time.
 */
package com.fensazo.wsjtds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

/**
 * Activation codes of one status.
 */
public class HasBeenUsedAdapter extends BaseQuickAdapter<CditemBean, BaseViewHolder> {
    public HasBeenUsedAdapter(int layoutResId, List<CditemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CditemBean item) {
        // Each setText returns the holder, so the three calls chain on one row.
        helper.setText(R.id.tv_code, item.getCode()).setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getTime());
    }
}

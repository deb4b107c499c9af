package com.fensazo.wsjtds.zt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.List;

/**
 * Used activation codes.
 */
public class UsedActivationCodeAdapter extends BaseQuickAdapter<CditemBean, BaseViewHolder> {
    public UsedActivationCodeAdapter(int layoutResId, List<CditemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CditemBean item) {
        helper.setText(R.id.tv_code, item.getCode()).setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getTime());
    }
}

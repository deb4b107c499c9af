/*
 * Binds activation-code goods to rows showing the name and a price prefixed with ¥, and forwards a
 * row tap to one listener. The listener is a static field, so setOnNewClick affects every instance
 * of the adapter and the last listener set wins. convert reads the field when the row is tapped,
 * not when it is bound.
 */
package com.fensazo.wsjtds.zt.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.CdkeyGoods;

import java.util.List;

/**
 * Activation-code goods; a tap on an item reports it to the listener set with setOnNewClick.
 */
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
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, "¥" + item.getPrice());
        helper.itemView.setOnClickListener(v -> onNewClick.onClick(item));
    }
}

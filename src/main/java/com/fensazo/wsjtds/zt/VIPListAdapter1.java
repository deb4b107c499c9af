/*
 * RecyclerView adapter listing Gds goods, one row per item. Each row shows the name and the
 * channel 1 price with its click area. The channel 2 block appears only when the global config has
 * a non-empty wxid and the item's payway contains "1". Clicks report the channel number and the
 * row position through OnItemClick.
 */
package com.fensazo.wsjtds.zt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.Config;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;

import java.util.ArrayList;
import java.util.List;

public class VIPListAdapter1 extends RecyclerView.Adapter<VIPListAdapter1.ViewHolder> {

    private List<Gds> dates;
    private List<Integer> hy;
    private OnItemClick onItemClick;
    private LayoutInflater inflater;
    private Context context;

    public VIPListAdapter1(Context context, List<Gds> date, OnItemClick onItemClick) {
        this.context = context;
        this.dates = date;
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never read
        // a null list.
        if (dates == null) {
            dates = new ArrayList<>();
        }
        inflater = LayoutInflater.from(this.context);
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_vip_list_layout, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(VIPListAdapter1.ViewHolder holder, int position) {
        Gds gds = dates.get(position);
        Log.e("11111", dates.get(position).getPayway());
        holder.viewTopline.setVisibility(View.VISIBLE);
        holder.tvGdName.setText(gds.getName());
        String s = "支付宝价格：¥" + gds.getPrice();
        holder.tvPricess.setText(s);
        // The lambda captures the position at bind time and reports channel 1 for it.
        holder.zfbZhifu.setOnClickListener(v -> onItemClick.OnClick(1, position));
        // The config is read on every bind, so rows follow the current Constants.updateBean.
        Config config = Constants.updateBean.getConfig();
        // Example: an empty wxid hides the channel 2 block. With a wxid set, a payway of "1" shows
        // it, while "0" hides it.
        if (config != null && !TextUtils.isEmpty(config.getWxid())) {
            if (config.getWxid().length() > 0) {
                if (dates.get(position).getPayway().contains("1")) {
                    holder.wxZhifu.setVisibility(View.VISIBLE);
                    holder.wxPricess.setText("微信价格：¥" + dates.get(position).getXwprice());
                    holder.wxKaitong.setOnClickListener(v -> onItemClick.OnClick(2, position));
                } else {
                    // Holders are recycled, so visibility must be set explicitly on every path;
                    // otherwise a row could keep the block from an earlier item.
                    holder.wxZhifu.setVisibility(View.GONE);
                }
            } else {
                holder.wxZhifu.setVisibility(View.GONE);
            }
        } else {
            holder.wxZhifu.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Binds the row's views by id through ButterKnife when a holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_topline)
        View viewTopline;
        @BindView(R.id.tv_gd_name)
        TextView tvGdName;
        @BindView(R.id.wx_bt_kaitong)
        TextView wxKaitong;
        @BindView(R.id.wx_zhifu)
        LinearLayout wxZhifu;
        @BindView(R.id.zfb_zhifu)
        LinearLayout zfbZhifu;
        @BindView(R.id.cl_allview)
        LinearLayout clAllview;
        @BindView(R.id.tv_pricess)
        TextView tvPricess;
        @BindView(R.id.wx_pricess)
        TextView wxPricess;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClick {
        /**
         * way is the payment channel: 1 Alipay, 2 WeChat.
         */
        void OnClick(int way, int position);
    }
}

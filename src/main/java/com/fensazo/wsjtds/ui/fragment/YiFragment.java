/*
 * Shows a vertical list of the activation codes the server reports with status 2, the used ones,
 * using the same adapter and row layout as the unused-codes fragment. initview finds the
 * RecyclerView. initData wires the adapter and the empty-state layout and then requests the data,
 * so replaceData in the callback always has a bound adapter. On success the fetched list replaces
 * the rows. Otherwise a toast shows the server message, or a fixed text for network or server
 * failure.
 */
package com.fensazo.wsjtds.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.HasBeenUsedAdapter;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.base.BaseFragment;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.CditemBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 已使用的激活码
 */
public class YiFragment extends BaseFragment {
    private RecyclerView recyclerview;
    /**
     * Backing list handed to the adapter, initially empty until replaceData fills it from the
     * response.
     */
    private List<CditemBean> cditemBeans = new ArrayList<>();
    private HasBeenUsedAdapter adapter;
    @Override
    protected void initview(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
    }
    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new HasBeenUsedAdapter(R.layout.item_activation_code, cditemBeans);
        adapter.bindToRecyclerView(recyclerview);
        // Stays visible while the list is empty, including while the request is in flight.
        adapter.setEmptyView(R.layout.layout_empty);
        // Must come after the adapter is created, since every success path calls
        // adapter.replaceData.
        cdkeyCditem();
    }

    private void cdkeyCditem() {
        //1未使用 2已使用
        HttpsUtils.cdkeyCditem(2, new BaseCallback<BaseActivationDataBean<List<CditemBean>>>() {
            @Override
            public void onRequestBefore() {
            }
            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShortToast("网络连接失败");
            }
            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CditemBean>> listBaseActivationDataBean) {
                // Accepts the data only when the body exists and issucc is true. A rejection shows
                // msg only when it is non-empty, and the current rows are kept.
                if (listBaseActivationDataBean != null && listBaseActivationDataBean.isIssucc()) {
                    List<CditemBean> data = listBaseActivationDataBean.getData();
                    adapter.replaceData(data);
                } else if (listBaseActivationDataBean != null && !CommonUtils.isEmpty(listBaseActivationDataBean.getMsg())) {
                    ToastUtils.showShortToast(listBaseActivationDataBean.getMsg());
                }
            }
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtils.showShortToast("服务器连接失败");
            }
        });
    }

    @Override
    protected int getLayoutID() {
        // Uses the same layout as the unused-codes fragment, so both rely on the R.id.recyclerview
        // id looked up in initview.
        return R.layout.fragment_wei;
    }
}

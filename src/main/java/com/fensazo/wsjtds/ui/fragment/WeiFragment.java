/*
 * Shows a vertical list of the activation codes the server reports with status 1, the unused ones.
 * initview caches the RecyclerView. initData then attaches the adapter and an empty-state layout
 * before it sends the request, so the callback always has an adapter to fill. A successful
 * response replaces the adapter's backing list. A failed one shows either the server's message or
 * a fixed network or server error toast.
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
 * 未使用的激活码
 */
public class WeiFragment extends BaseFragment {
    private RecyclerView recyclerview;
    /**
     * Starts empty. The adapter is built around this list, and replaceData swaps its contents when
     * the response arrives.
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
        // The empty layout shows whenever the list has no rows: before the response arrives, after
        // a failed request, and when the server returns no codes.
        adapter.setEmptyView(R.layout.layout_empty);
        // Sent last, after the adapter exists and is bound, because onSuccess writes straight into
        // adapter.
        cdkeyCditem();
    }

    private void cdkeyCditem() {
        //1未使用 2已使用
        HttpsUtils.cdkeyCditem(1, new BaseCallback<BaseActivationDataBean<List<CditemBean>>>() {
            @Override
            public void onRequestBefore() {

            }
            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShortToast("网络连接失败");
            }
            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CditemBean>> listBaseActivationDataBean) {
                // A null body or an issucc of false falls through to the next branch. A toast
                // appears only if the server sent a non-empty msg; otherwise the list stays as it
                // was.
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
        return R.layout.fragment_wei;
    }
}

/*
 * Shows the user's activation codes in two tabs, unused and used, each with its own list, adapter
 * and RecyclerView. initData reads the cached switch entries to decide whether the description
 * button appears, wires both lists, then sends two cdkeyCditem requests (type 1 for unused, type 2
 * for used) that fill the lists from their callbacks. The field typr records which tab is showing,
 * and both the callbacks and the tab clicks consult it before touching the shared empty-state
 * layout. All views come from the ButterKnife bind in initView, so initData relies on that bind
 * having happened.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.view.CommonUtils;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.adapter.UsedActivationCodeAdapter;
import com.fensazo.wsjtds.zt.adapter.UsedAdapter;
import com.fensazo.wsjtds.zt.bean.CditemBean;
import com.fensazo.wsjtds.zt.widget.Dialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的激活码
 */
public class MyActivationCodeActivity extends BaseActivity {

    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.tv_explanation)
    TextView tvExplanation;
    @BindView(R.id.tv_unused)
    TextView tvUnused;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.rv_unused)
    RecyclerView rvUnused;
    @BindView(R.id.rv_my_actiation_code)
    RecyclerView rvMyActiationCode;
    @BindView(R.id.ll_activation_code)
    LinearLayout llActivationCode;
    @BindView(R.id.tv_no_jhm)
    TextView tvNoJhm;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.ll_no_activation_code)
    LinearLayout llNoActivationCode;
    /**
     * Selected tab: 0 for unused, 1 for used. It starts at 0 to match the initial layout, where
     * rvUnused is visible, and only onViewClicked changes it.
     */
    private int typr = 0;
    private UsedActivationCodeAdapter usedActivationCodeAdapter;
    /**
     * Despite its name, this adapter renders the unused list (unusedAC) inside rvUnused.
     */
    private UsedAdapter usedAdapter;
    private List<CditemBean> usedAC = new ArrayList<>(); //已使用的激活码
    private List<CditemBean> unusedAC = new ArrayList<>(); //未使用的激活码
    private String acDescription;//激活码介绍
    /**
     * One dialog is shared by both requests; every callback path, whether success, failure or
     * error, dismisses it.
     */
    private ProgressDialog dialog;

    @Override
    protected void initView() {
        // Fills every @BindView field through the generated binding; any use of those fields
        // before this point would hit null.
        ButterKnife.bind(this);
        // Tints the status bar to the screen's dark header colour.
        ImmersionBar.with(this).
                statusBarColorTransform("#14100f")
                .statusBarColor("#14100f")
                .init();
    }

    @Override
    protected void initData() {

        // The button stays hidden, and acDescription stays null, unless a matching switch entry is
        // found below.
        tvExplanation.setVisibility(View.GONE); //默认不显示激活码介绍按钮
        // A null switch list skips the loop, so the description button remains hidden.
        List<Swt> swt = DataSaveUtils.getInstance().getSwt();
        if (swt != null) {
            for (Swt bean : swt) {
                if ("S0771070".equals(bean.getCode())) { //激活码介绍
                    acDescription = CommonUtils.getVal2Str1(bean.getVal2());
                    tvExplanation.setVisibility(View.VISIBLE); //显示激活码介绍按钮
                    // Only the first matching entry is used.
                    break;
                }
            }
        }
        //初始化默认布局样式
        rvUnused.setVisibility(View.VISIBLE);
        // Initial layout matches typr 0: the unused list is shown and the used list is hidden.
        rvMyActiationCode.setVisibility(View.GONE);
        LinearLayoutManager usedLayoutManager = new LinearLayoutManager(this);
        usedLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMyActiationCode.setLayoutManager(usedLayoutManager);
        //已使用的激活码适配器
        usedActivationCodeAdapter = new UsedActivationCodeAdapter(R.layout.item_used_activation_code, usedAC);
        rvMyActiationCode.setAdapter(usedActivationCodeAdapter);

        LinearLayoutManager unusedLayoutManager = new LinearLayoutManager(this);
        unusedLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvUnused.setLayoutManager(unusedLayoutManager);
        //未使用的激活码适配器
        usedAdapter = new UsedAdapter(R.layout.item_used_code, unusedAC);
        rvUnused.setAdapter(usedAdapter);

        // Created before the requests because onRequestBefore calls show on it.
        dialog = new ProgressDialog(mContext);

        // Type 1 loads unused codes. While the unused tab shows, only a non-empty result hides the
        // empty-state layout; a null or empty result shows it.
        HttpsUtils.cdkeyCditem(1, new BaseCallback<BaseActivationDataBean<List<CditemBean>>>() {
            @Override
            public void onRequestBefore() {
                dialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CditemBean>> cditemBeanBaseBean) {
                dialog.dismiss();
                // A null body leaves the lists and the empty-state layout as they were.
                if (cditemBeanBaseBean == null) {
                    return;
                }
                List<CditemBean> data = cditemBeanBaseBean.getData();
                if (data != null && data.size() > 0) {
                    // Clearing before addAll replaces the earlier contents instead of appending to
                    // them.
                    unusedAC.clear();
                    unusedAC.addAll(data);
                    // If the user has already switched to the used tab, the empty-state layout
                    // belongs to that tab, so it is left alone here.
                    if (typr == 0) {
                        llNoActivationCode.setVisibility(View.GONE);
                    }
                    usedAdapter.replaceData(unusedAC);

                } else if (typr == 0) {
                    //未获取到激活码
                    llNoActivationCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                dialog.dismiss();
            }
        });


        // Type 2 loads the used codes into usedAC for rvMyActiationCode.
        HttpsUtils.cdkeyCditem(2, new BaseCallback<BaseActivationDataBean<List<CditemBean>>>() {
            @Override
            public void onRequestBefore() {
                dialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CditemBean>> cditemBeanBaseBean) {
                dialog.dismiss();
                if (cditemBeanBaseBean == null) {
                    return;
                }
                List<CditemBean> data = cditemBeanBaseBean.getData();
                // Whenever data is non-null this branch runs, even for an empty list. The else
                // branch runs only when data is null, and shows the empty state on the used tab.
                if (data != null && data.size() >= 0) {

                    // Same replace pattern as the unused list: clear, copy, then hand the list to
                    // the adapter.
                    usedAC.clear();
                    usedAC.addAll(data);
                    usedActivationCodeAdapter.replaceData(usedAC);

                } else if (typr == 1) {
                   //未获取到激活码
                    llNoActivationCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_activation_codes;
    }

    /**
     * One handler serves all five clickable views, which the generated binding wires to forward
     * here.
     */
    @OnClick({R.id.iv_dis, R.id.tv_buy_now, R.id.tv_explanation, R.id.tv_unused, R.id.tv_used})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dis://返回
                finish();
                break;
            case R.id.tv_buy_now://去购买
                // Opens the purchase screen and closes this one, so returning from there does not
                // come back to this list.
                startActivityS(ActivationCodeActivity.class);
                finish();
                break;
            case R.id.tv_explanation://激活码说明
                // The button is visible only after initData has set acDescription from the switch
                // entry.
                Dialog.showFailDialog(this, "激活码说明", acDescription, null);
                break;
            case R.id.tv_unused:
                // Clicking the tab that is already active does nothing.
                if (typr != 0) {
                    typr = 0;
                    tvUnused.setBackgroundColor(getResources().getColor(R.color.lj_mac));
                    tvUsed.setBackgroundColor(getResources().getColor(R.color.white));
                    tvUnused.setTextColor(getResources().getColor(R.color.white));
                    tvUsed.setTextColor(getResources().getColor(R.color.lj_black));
                    tvNoJhm.setText("您还没有购买激活码哟~~~");
                    tvBuyNow.setVisibility(View.VISIBLE);
                    rvUnused.setVisibility(View.VISIBLE);
                    rvMyActiationCode.setVisibility(View.GONE);
                    // The choice uses the cached list and sends no new request. Until the type 1
                    // response arrives the list is empty, so the empty state shows.
                    if (unusedAC == null || unusedAC.size() <= 0) {
                        llNoActivationCode.setVisibility(View.VISIBLE);
                    } else {
                        llNoActivationCode.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_used:
                // Mirror of the unused branch; it also hides the buy button, since buying only
                // applies to the unused tab.
                if (typr != 1) {
                    typr = 1;
                    tvUnused.setBackgroundColor(getResources().getColor(R.color.white));
                    tvUsed.setBackgroundColor(getResources().getColor(R.color.lj_mac));
                    tvUnused.setTextColor(getResources().getColor(R.color.lj_black));
                    tvUsed.setTextColor(getResources().getColor(R.color.white));
                    tvNoJhm.setText("您还未使用过激活码哟~~~");
                    tvBuyNow.setVisibility(View.GONE);
                    rvUnused.setVisibility(View.GONE);
                    rvMyActiationCode.setVisibility(View.VISIBLE);
                    if (usedAC == null || usedAC.size() <= 0) {
                        llNoActivationCode.setVisibility(View.VISIBLE);
                    } else {
                        llNoActivationCode.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }


}

/*
 * A purchase screen for activation codes. It loads the product list from the server, keeps the
 * selected product's id in gid and starts payment for it. initView binds the views, colors the
 * status bar, shows the masked login name and computes isWxid once. initData then builds the list,
 * registers the static item-tap listener and requests the products behind a progress dialog. Both
 * a tap and the first loaded item set gid and the WeChat button's visibility, and the pay buttons
 * read gid, so they refuse to act until one of those has run.
 */
package com.fensazo.wsjtds.zt;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;
import com.fensazo.wsjtds.bean.CdkeyGoods;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.util.Utils;
import com.fensazo.wsjtds.zt.adapter.ActivationAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ActivationCodeActivity extends BaseActivity {


    /**
     * -1 means no product has been chosen yet. Both pay buttons check for it before calling payAC
     * or wxPayAC.
     */
    private int gid = -1;
    private ActivationAdapter activationAdapter;
    private List<CdkeyGoods> cdkeyGoods = new ArrayList<>();
    private ProgressDialog dialog;
    /**
     * Computed once in initView. It is combined with each product's pw to decide whether the
     * WeChat pay button is shown.
     */
    private boolean isWxid = false;
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.wx_kefu)
    TextView wxKefu;
    @BindView(R.id.ll_view_my_activation_code)
    LinearLayout llViewMyActivationCode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.wx_pay)
    TextView wxPay;
    @BindView(R.id.zfb_pay)
    TextView zfbPay;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_activation_code;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColorTransform("#14100f")
                .statusBarColor("#14100f")
                .init();
        String loginType = SpUtils.getInstance().getString(USER_NAME);
        if (!TextUtils.isEmpty(loginType)) {
            // Masks the middle of the stored name. For example, 13812345678 becomes 138****5678.
            // substring(7) needs at least seven characters.
            tvLoginType.setText(loginType.substring(0, 3) + "****" + loginType.substring(7));
        } else {
            tvLoginType.setText("未登录");
        }
        isWxid = Utils.wxID(DataSaveUtils.getInstance().getUpdate());
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        activationAdapter = new ActivationAdapter(R.layout.item_activation, cdkeyGoods, recyclerView);
        recyclerView.setAdapter(activationAdapter);
        // Registered on the class rather than on this adapter instance. A tap selects the item,
        // applies the same WeChat visibility rule used for the first loaded item, and calls payAC
        // right away, as the zfb_pay button does.
        ActivationAdapter.setOnNewClick(model -> {
            gid = model.getId();
            // With isWxid true, a pw of "12" shows the button and a pw of "2" hides it. With
            // isWxid false the button is hidden whatever pw holds.
            wxPay.setVisibility((isWxid && model.getPw().contains("1")) ? View.VISIBLE : View.GONE);
            payAC(gid);
        });
        // Shown in onRequestBefore and dismissed by each of the three outcome callbacks.
        dialog = new ProgressDialog(mContext);
        HttpsUtils.cdkeyGoods(new BaseCallback<BaseActivationDataBean<List<CdkeyGoods>>>() {
            @Override
            public void onRequestBefore() {
                dialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<CdkeyGoods>> listBaseActivationDataBean) {
                dialog.dismiss();
                // A null body only closes the dialog; the list, gid and button visibility stay
                // unchanged.
                if (listBaseActivationDataBean == null) {
                    return;
                } else if (listBaseActivationDataBean.isIssucc()) {
                    // The field now points at the server list. The first item becomes the default
                    // selection, using the same visibility rule as a tap. An empty list leaves
                    // gid at -1.
                    cdkeyGoods = listBaseActivationDataBean.getData();
                    if (!cdkeyGoods.isEmpty()) {
                        gid = cdkeyGoods.get(0).getId();

                        String pw = cdkeyGoods.get(0).getPw();
                        wxPay.setVisibility((isWxid && pw.contains("1")) ? View.VISIBLE : View.GONE);
                    }
                    activationAdapter.replaceData(cdkeyGoods);
                } else {
                    // On a server rejection its message is shown, and the list keeps whatever it
                    // already held.
                    showToastLong(listBaseActivationDataBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                dialog.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The adapter's listener is static; it would otherwise keep this closed screen.
        ActivationAdapter.setOnNewClick(null);
        super.onDestroy();
    }

    @OnClick({R.id.iv_dis, R.id.wx_kefu,R.id.tv_login_type, R.id.ll_view_my_activation_code, R.id.wx_pay, R.id.zfb_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dis:
                finish();
                break;
            case R.id.wx_kefu:
                startActivityS(WeChatCustomerActivity.class);
                break;
            case R.id.tv_login_type:
                startActivityS(CodeLoginActivity.class);
                break;
            case R.id.ll_view_my_activation_code:
                startActivityS(MyActivationCodeActivity.class);
                break;

            // Hidden by the visibility rule unless isWxid is true and the current product's pw
            // contains "1".
            case R.id.wx_pay:
                // Until products load or an item is tapped there is no id to pay for, so the click
                // ends with a toast.
                if (gid == -1) {
                    showToastLong("支付信息获取失败，请重试");
                    return;
                }
                wxPayAC(gid);
                break;
            case R.id.zfb_pay:
                // Same guard as wx_pay, since both payment paths need a product id.
                if (gid == -1) {
                    showToastLong("支付信息获取失败，请重试");
                    return;
                }

                payAC(gid);
                break;
        }
    }
}

/*
 * Screen where the user types an activation code and submits it. The confirm click passes the
 * non-empty text to HttpsUtils.cdkeyAct; a successful reply leads to updataVip1(true), which calls
 * HttpUtils postUpdate and, if that reply also succeeds, stores the returned data and closes the
 * screen. The two requests run in sequence, the second started only from the first one's success
 * callback. Failures surface as long toasts and leave the screen open for another try.
 */
package com.fensazo.wsjtds.zt;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.base.BaseApplication;
import com.fensazo.wsjtds.util.HttpsUtils;
import com.fensazo.wsjtds.zt.bean.BaseActivationBean;

import okhttp3.Request;
import okhttp3.Response;

public class EnterTheActivationCodeActivity extends BaseActivity {
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_enter_activation_code)
    EditText etEnterActivationCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_enter_code;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Transparent status bar with light icons, not fitted to system windows, so the layout
        // draws under the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_dis, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dis:
                finish();
                break;
            case R.id.tv_confirm:
                // The text is used as typed with no trimming, so input of only spaces passes the
                // empty check below.
                String code = etEnterActivationCode.getText().toString();
                // Empty input shows a prompt and returns before any request is made.
                if (TextUtils.isEmpty(code)) {
                    showToastLong("请先输入激活码");
                    return;
                }
                HttpsUtils.cdkeyAct(code, new BaseCallback<BaseActivationBean>() {

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, BaseActivationBean res) {
                        // A null bean or issucc false falls to the else branch, which shows the
                        // server message when a bean exists and a fixed failure text when it is
                        // null.
                        if (res != null && res.isIssucc()) {
                            showToastLong("激活成功");
                            // Code acceptance alone does not close the screen; only a successful
                            // refresh in updataVip1 calls finish.
                            updataVip1(true);
                        } else {
                            showToastLong(res != null ? res.getMsg() : "激活会员失败");
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        showToastLong("激活会员失败");
                    }
                });
                break;
        }
    }
    /**
     * Does nothing when isTrue is false. On a successful UpdateBean it saves the data through
     * DataSaveUtils, pushes it into BaseApplication, then stores the vip part as JSON.
     */
    protected void updataVip1(boolean isTrue) {
        if (isTrue) {
            HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onSuccess(Response response, UpdateBean updateBean) {
                    if (updateBean != null) {
                        if (updateBean.getIssucc()) {
                            //保存基础数据
                            DataSaveUtils.getInstance().saveAppData(updateBean);
                            BaseApplication.setConstants(updateBean);
                            Gson gson = new Gson();
                            // The vip object is serialized with Gson under the key "app_vip", so
                            // anything reading that key must parse the same JSON shape.
                            SpUtils.getInstance().putString("app_vip", gson.toJson(updateBean.getVip()));
                            showToastLong("激活成功");
                            finish();
                        } else {
                            // The server message is appended straight after the prefix with no
                            // separator.
                            showToastLong("激活失败" + updateBean.getMsg());
                        }
                    } else {
                        showToastLong("激活失败");
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                }
            });
        }
    }
}

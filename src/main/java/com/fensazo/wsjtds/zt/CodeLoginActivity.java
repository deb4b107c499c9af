/*
 * Logs in with a phone number and an SMS code in two steps. getCode requests a code and, on
 * success, keeps the returned key in mKey. login posts the number, the code and that key; on
 * success it stores the number and login info, then requests update data. The screen closes only
 * once that update answer arrives.
 */
package com.fensazo.wsjtds.zt;

import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Login with the phone number and an SMS code; the key sent with the code goes with the login.
 * The update data of the account now logged in is fetched before the screen closes.
 */
public class CodeLoginActivity extends BaseActivity {
    private EditText et_tel;
    private EditText et_code;
    private String mKey;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.title);
        ((TextView) findViewById(R.id.tv_title_tetxt)).setText("验证码登录");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        et_tel = findViewById(R.id.et_tel);
        et_code = findViewById(R.id.et_code);
        findViewById(R.id.tv_code).setOnClickListener(v -> getCode());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> login());
    }

    @Override
    protected void initData() {
    }

    private void getCode() {
        String tel = et_tel.getText().toString().trim();
        // The number is checked after trimming, so a field holding only spaces counts as empty.
        if (Utils.isEmpty(tel)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        HttpUtils.getInstance().getVarCode(tel, "STP_143624", "", new ToastCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // The message is toasted whether or not the request succeeded. Only a success
                // replaces the key, so a failed retry keeps the earlier key.
                if (bean.isIssucc()) {
                    mKey = bean.getCode();
                }
                ToastUtils.showShortToast(bean.getMsg());
            }
        });
    }

    private void login() {
        String tel = et_tel.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (Utils.isEmpty(tel)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        if (Utils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("code", code);
        // This is the key from the latest successful getCode call on this screen, or null if no
        // call has succeeded.
        params.put("key", mKey);
        HttpUtils.getInstance().post("user/login", params, new ToastCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtils.showShortToast(bean.getMsg());
                if (bean.isIssucc()) {
                    // Stores the trimmed number under USER_NAME, which the buy screen later reads
                    // and shows masked, as in 138****6101.
                    SpUtils.getInstance().putString(USER_NAME, tel);
                    Utils.setLoginInfo(bean.getCode(), tel, mKey);
                    HttpUtils.getInstance().postUpdate(new ToastCallback<UpdateBean>() {
                        @Override
                        public void onSuccess(Response response, UpdateBean update) {
                            if (update != null && update.getIssucc()) {
                                // Only a successful update replaces the app-wide constants; a null
                                // or failed answer leaves the old ones in place.
                                BaseApplication.setConstants(update);
                            }
                            // finish runs only inside the update callback, so the screen stays
                            // open while the update loads. After a failed login neither call runs
                            // and the screen stays open.
                            finish();
                        }
                    });
                }
            }
        });
    }
}

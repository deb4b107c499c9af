/*
 * Base of the app's screens: onCreate runs setContentView, ButterKnife binding, initView and
 * initData in that order, so views exist before initView and initView finishes before initData. It
 * keeps one pending permission request, whose action runs from onRequestPermissionsResult. It
 * places payment orders through the SDK's HttpUtils, chaining the order call into a status query
 * and turning failures into toasts.
 */
package com.fensazo.wsjtds.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Every screen: sets getLayoutID(), binds ButterKnife, then initView and initData.
 */
public abstract class BaseActivity extends FragmentActivity {
    /** SpUtils key of the logged-in phone number. */
    public static final String USER_NAME = "user_name";
    public static boolean showWebPageByIpAddesss = false;
    public static int int_login = 0;

    protected Context mContext;
    protected Activity mActivity;
    /**
     * Only one pending request is held: a second withPermission before the answer arrives replaces
     * the action and message of the first.
     */
    private Runnable whenGranted;
    private String refusal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutID());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    /** Runs action once permission is held, asking for it first; a refusal is toasted. */
    protected void withPermission(String permission, String refusal, Runnable action) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            action.run();
        } else {
            whenGranted = action;
            this.refusal = refusal;
            // The request code is fixed at 1 and not checked in the result, so any permission
            // result in this activity goes to the pending action.
            requestPermissions(new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, matching the single permission asked for; an empty
        // result, as when the request is interrupted, counts as refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            whenGranted.run();
        } else {
            showToastLong(refusal);
        }
    }

    protected void initStatuBar(int colorRes) {
        initStatuBar(colorRes, false);
    }

    /** Status bar in the given colour; dark icons when darkFont. */
    protected void initStatuBar(int colorRes, boolean darkFont) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        View decor = getWindow().getDecorView();
        // Other system UI flags are kept; only the light status bar bit is set or cleared.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLog(String msg) {
        // Tagged with the runtime subclass name, so logs show which screen wrote them.
        Log.d(getClass().getSimpleName(), msg);
    }

    public void startActivityS(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Alipay order for goods gid. */
    protected void payAC(int gid) {
        pay(gid, 1);
    }

    /** WeChat order for goods gid. */
    protected void wxPayAC(int gid) {
        pay(gid, 2);
    }

    /** Places the order, then asks the billing service whether it was paid. */
    private void pay(int gid, int pway) {
        // pway selects the channel: 1 from payAC, 2 from wxPayAC.
        Map<String, String> order = new HashMap<>();
        order.put("gid", String.valueOf(gid));
        order.put("pway", String.valueOf(pway));
        HttpUtils.getInstance().post("pay/order", order, new ToastCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // A null answer or one flagged unsuccessful stops here with a toast, so only a
                // successful order goes on to the query.
                if (bean == null || !bean.isIssucc()) {
                    showToastLong(bean == null ? "下单失败" : bean.getMsg());
                    return;
                }
                Map<String, String> query = new HashMap<>();
                // The order reply's code is sent as the order reference of the query.
                query.put("order", bean.getCode());
                HttpUtils.getInstance().post("pay/query", query, new ToastCallback<ResultBean>() {
                    @Override
                    public void onSuccess(Response response, ResultBean paid) {
                        // Any reply other than a non-null success, including a failed query, is
                        // shown as unfinished payment.
                        showToastLong(paid != null && paid.isIssucc() ? "支付成功" : "支付未完成");
                    }
                });
            }
        });
    }

    /** A request whose failures are toasted. */
    protected abstract class ToastCallback<T> extends BaseCallback<T> {
        /**
         * An inner class, so it can call the enclosing screen's showToastLong; nothing is shown
         * before a request starts.
         */
        @Override
        public void onRequestBefore() {
        }

        @Override
        public void onFailure(Request request, Exception e) {
            showToastLong("网络连接失败");
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            showToastLong("服务器连接失败");
        }
    }
}

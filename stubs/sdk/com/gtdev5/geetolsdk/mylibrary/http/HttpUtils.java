// Stand-in for the vendor SDK's HTTP client (the SDK is served by no registry): form posts with
// OkHttp 3 to the backend URL given to Utils.init, answers parsed with Gson.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static HttpUtils instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /** Gives this device an id on the backend. */
    public void postRegister(BaseCallback callback) {
        post("app/register", new HashMap<>(), callback);
    }

    /**
     * Fetches the app's update data: VIP state, switches, ads, goods, contact and share URL. A
     * successful update is saved with DataSaveUtils before the callback runs.
     */
    public void postUpdate(BaseCallback callback) {
        post("app/update", new HashMap<>(), callback);
    }

    /** Asks for an SMS code; the answer carries a key that goes with the code. */
    public void getVarCode(String tel, String tpl, String sign, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("tpl", tpl);
        params.put("sign", sign);
        post("sms/code", params, callback);
    }

    /** Posts the form to path, with the device and user ids added. */
    @SuppressWarnings("unchecked")
    public void post(String path, Map<String, String> params, BaseCallback callback) {
        FormBody.Builder form = new FormBody.Builder()
                .add("device", Utils.getDeviceId())
                .add("user", Utils.getUserId());
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(Utils.getServerUrl() + path).post(form.build()).build();
        callback.onRequestBefore();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    handler.post(() -> callback.onError(response, response.code(), null));
                    return;
                }
                try {
                    Object bean = gson.fromJson(body, callback.mType);
                    handler.post(() -> {
                        if (bean instanceof UpdateBean && ((UpdateBean) bean).getIssucc()) {
                            DataSaveUtils.getInstance().saveAppData((UpdateBean) bean);
                        }
                        callback.onSuccess(response, bean);
                    });
                } catch (RuntimeException e) {
                    handler.post(() -> callback.onError(response, response.code(), e));
                }
            }
        });
    }
}

package com.fensazo.wsjtds.feedback.tool;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpHelper {

    /** Deletes the account of tel; code is the SMS code, sign the key sent with it. */
    public static void loginOut(String tel, String code, String sign, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("code", code);
        params.put("sign", sign);
        HttpUtils.getInstance().post("user/logout", params, callback);
    }
}

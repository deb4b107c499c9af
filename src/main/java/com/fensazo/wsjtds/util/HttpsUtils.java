package com.fensazo.wsjtds.util;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Activation-code requests.
 */
public class HttpsUtils {

    /** Activation-code goods for sale. */
    public static void cdkeyGoods(BaseCallback callback) {
        HttpUtils.getInstance().post("cdkey/goods", new HashMap<>(), callback);
    }

    /** The user's codes with the given status: 1 unused, 2 used. */
    public static void cdkeyCditem(int status, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        HttpUtils.getInstance().post("cdkey/items", params, callback);
    }

    /** Activates a code for the user. */
    public static void cdkeyAct(String code, BaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpUtils.getInstance().post("cdkey/act", params, callback);
    }

    /** Answers code 0 when the user owns activation codes. */
    public static void cdkeyUsecd(BaseCallback callback) {
        HttpUtils.getInstance().post("cdkey/usecd", new HashMap<>(), callback);
    }
}

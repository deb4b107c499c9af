// Stand-in for the vendor SDK's Utils (served by no registry): SDK setup and the login data.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

import java.util.UUID;

public class Utils {
    private static Context context;
    private static String serverUrl;

    /** Called once by the application: the context and the backend URL setting. */
    public static void init(Context appContext, String url) {
        context = appContext.getApplicationContext();
        serverUrl = url.endsWith("/") ? url : url + "/";
    }

    public static Context getContext() {
        return context;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    /** A random id made on the first call and kept. */
    public static String getDeviceId() {
        String id = SpUtils.getInstance().getString("device_id");
        if (isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SpUtils.getInstance().putString("device_id", id);
        }
        return id;
    }

    /** Empty when nobody is logged in. */
    public static String getUserId() {
        return SpUtils.getInstance().getString("user_id");
    }

    public static void setLoginInfo(String userId, String tel, String key) {
        SpUtils.getInstance().putString("user_id", userId);
        SpUtils.getInstance().putString("user_tel", tel);
        SpUtils.getInstance().putString("user_key", key);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}

/*
 * Starts the SDK with a backend address, then fills Constants from the saved update data so
 * screens have values before any network reply. Registration runs next, and only a successful
 * registration sends the update request. A successful update answer replaces Constants again.
 * Failures and errors are ignored, which leaves the saved values in place.
 */
package com.fensazo.wsjtds.base;

import android.app.Application;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets up the SDK, puts the saved update data into Constants, then registers the device and
 * fetches fresh update data.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // A backend.url system property, when set, overrides the address from resources.
        Utils.init(this, System.getProperty("backend.url", getString(R.string.backend_url)));
        setConstants(DataSaveUtils.getInstance().getUpdate());
        // The update request is sent only from this callback, so it always follows a successful
        // registration.
        HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean != null && bean.isIssucc()) {
                    update();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    private void update() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, UpdateBean bean) {
                // Only a non-null, successful update replaces Constants; any other answer keeps
                // the current values.
                if (bean != null && bean.getIssucc()) {
                    setConstants(bean);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    public static void setConstants(UpdateBean bean) {
        // bean is read directly, so it must not be null.
        Constants.updateBean = bean;
        Constants.vip = bean.getVip();
        // A missing vip counts as out, so isout is true both without vip data and when the vip
        // says so.
        Constants.isout = bean.getVip() == null || bean.getVip().isIsout();
    }
}

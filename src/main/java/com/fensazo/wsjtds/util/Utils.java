package com.fensazo.wsjtds.util;

import android.text.TextUtils;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

public class Utils {
    /** True when the update data names a WeChat pay app id. */
    public static boolean wxID(UpdateBean updateBean) {
        return updateBean != null && updateBean.getConfig() != null
                && !TextUtils.isEmpty(updateBean.getConfig().getWxid());
    }
}

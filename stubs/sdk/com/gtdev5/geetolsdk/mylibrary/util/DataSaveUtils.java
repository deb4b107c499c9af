// Stand-in for the vendor SDK's DataSaveUtils (served by no registry): the update data kept as JSON.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.util.List;

public class DataSaveUtils {
    private static DataSaveUtils instance;
    private final Gson gson = new Gson();

    public static synchronized DataSaveUtils getInstance() {
        if (instance == null) {
            instance = new DataSaveUtils();
        }
        return instance;
    }

    public void saveAppData(UpdateBean bean) {
        SpUtils.getInstance().putString("app_update", gson.toJson(bean));
    }

    /** The saved update, or an empty one before the first is saved; never null. */
    public UpdateBean getUpdate() {
        UpdateBean bean = gson.fromJson(SpUtils.getInstance().getString("app_update"), UpdateBean.class);
        return bean == null ? new UpdateBean() : bean;
    }

    public List<Swt> getSwt() {
        return getUpdate().getSwt();
    }

    public List<Ads> getAllAds() {
        return getUpdate().getAds();
    }

    public List<Gds> getGds() {
        return getUpdate().getGds();
    }

    public String getContractNum() {
        return getUpdate().getContract().getNum();
    }

    public Vip getVip() {
        return getUpdate().getVip();
    }

    public boolean isVip() {
        Vip vip = getVip();
        return vip != null && !vip.isIsout();
    }
}

// Stand-in for a bean of the vendor SDK (served by no registry): the fields its callers read.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

/** The app's update data. Contract and config are never null, lists never null. */
public class UpdateBean {
    private boolean issucc;
    private String msg;
    private Vip vip;
    private List<Swt> swt = new ArrayList<>();
    private List<Ads> ads = new ArrayList<>();
    private List<Gds> gds = new ArrayList<>();
    private Contract contract = new Contract();
    private Config config = new Config();
    private String share_url;

    public boolean getIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public Vip getVip() {
        return vip;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public Contract getContract() {
        return contract;
    }

    public Config getConfig() {
        return config;
    }

    public String getShare_url() {
        return share_url;
    }
}

package com.fensazo.wsjtds.zt.bean;

/**
 * A plain activation-code answer; code "0" means yes.
 */
public class BaseActivationBean {
    private boolean issucc;
    private String msg;
    private String code;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}

package com.fensazo.wsjtds.zt.bean;

/**
 * One activation code of the user, as listed for status 1 (unused) or 2 (used).
 */
public class CditemBean {
    private String code;
    private String name;
    private String time;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}

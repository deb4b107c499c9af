package com.fensazo.wsjtds.zt.bean;

/**
 * One activation code of the user; status 1 unused, 2 used.
 */
public class CditemBean {
    private String code;
    private int status;
    private String name;
    private String time;

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}

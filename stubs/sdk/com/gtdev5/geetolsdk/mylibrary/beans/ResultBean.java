// Stand-in for a bean of the vendor SDK (served by no registry): the fields its callers read.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** Plain answer: success flag, message and a code (an SMS answer's key, say). */
public class ResultBean {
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

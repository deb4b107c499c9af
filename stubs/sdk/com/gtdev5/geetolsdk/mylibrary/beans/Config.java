// Stand-in for a bean of the vendor SDK (served by no registry): the fields its callers read.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** App config: the WeChat pay app id. */
public class Config {
    private String wxid;

    public String getWxid() {
        return wxid;
    }
}

// Stand-in for a bean of the vendor SDK (served by no registry): the fields its callers read.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** VIP goods: Alipay price, WeChat price and the pay ways ("1" = WeChat). */
public class Gds {
    private int gid;
    private String name;
    private String price;
    private String xwprice;
    private String payway;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getXwprice() {
        return xwprice;
    }

    public String getPayway() {
        return payway;
    }
}

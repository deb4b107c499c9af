/*
 * Read-only holder of one goods entry: id, name, price as text and the pay-way string pw, each
 * exposed only through a getter.
 */
package com.fensazo.wsjtds.bean;

/**
 * Activation-code goods; pw lists the pay ways ("1" = WeChat).
 */
public class CdkeyGoods {
    private int id;
    private String name;
    private String price;
    private String pw;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPw() {
        return pw;
    }
}

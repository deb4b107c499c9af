// Stand-in for a bean of the vendor SDK (served by no registry): the fields its callers read.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** Customer contact number. */
public class Contract {
    private String num;

    public String getNum() {
        return num;
    }
}

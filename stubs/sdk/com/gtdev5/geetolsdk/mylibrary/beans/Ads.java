// Stand-in for a bean of the vendor SDK (served by no registry): the fields its callers read.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** An ad: where it shows and its image. */
public class Ads {
    private String pos;
    private String img;

    public String getPos() {
        return pos;
    }

    public String getImg() {
        return img;
    }
}

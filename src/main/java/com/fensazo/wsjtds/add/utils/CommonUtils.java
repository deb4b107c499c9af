/*
 * Treats null, empty and all-blank strings alike as empty.
 */
package com.fensazo.wsjtds.add.utils;

public class CommonUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}

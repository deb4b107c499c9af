package com.fensazo.wsjtds.add.view;

/**
 * A switch's val2 holds two parts joined by "&&".
 */
public class CommonUtils {
    private static final String SEPARATOR = "&&";

    /** The part before the separator, or the whole text. */
    public static String getVal2Str1(String val2) {
        if (val2 == null) {
            return "";
        }
        int i = val2.indexOf(SEPARATOR);
        return i < 0 ? val2 : val2.substring(0, i);
    }

    /** The part after the separator, or "". */
    public static String getVal2Str2(String val2) {
        if (val2 == null) {
            return "";
        }
        int i = val2.indexOf(SEPARATOR);
        return i < 0 ? "" : val2.substring(i + SEPARATOR.length());
    }
}

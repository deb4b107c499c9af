package com.fensazo.wsjtds.constant;

import android.os.Environment;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

/**
 * The update data in memory, set at start and after each update.
 */
public class Constants {
    public static Vip vip;
    public static UpdateBean updateBean;
    public static boolean isout;
    /** Folder where made pictures are saved. */
    public static final String SAVE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/wsjtds/";
}

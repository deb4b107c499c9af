/*
 * Adds id-based helpers to the library's CenterDialog: read a TextView's trimmed text, switch a
 * view's enabled state, or set a TextView's text. Each call looks the view up again with
 * findViewById, so the id must belong to the dialog's layout and, for text, be a TextView.
 */
package com.fensazo.wsjtds.feedback.tool;

import android.content.Context;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;

/**
 * A CenterDialog whose fields are read and set by id.
 */
public class LogoutDialog extends CenterDialog {

    public LogoutDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelable) {
        super(context, layoutResID, listenedItems, cancelable);
    }

    public String getEditText(int id) {
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    public void setEnabled(int id, boolean enabled) {
        findViewById(id).setEnabled(enabled);
    }

    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}

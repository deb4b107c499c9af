/*
 * Wraps the SDK's CenterDialog with its last constructor argument fixed to true, so callers pass
 * only the context, the layout and the listened item ids.
 */
package com.fensazo.wsjtds.ui.dialog;

import android.content.Context;

/**
 * The SDK's centred dialog, cancelable.
 */
public class CenterDialog extends com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog {

    public CenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, layoutResID, listenedItems, true);
    }
}

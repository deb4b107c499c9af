package com.fensazo.wsjtds.ui.dialog;

import android.content.Context;

// SKELETON: to be filled in.
public class TimeHMSPickDialog extends android.app.Dialog {
    public interface OnTimePickListener {
        void onPick(String result);
    }

    public TimeHMSPickDialog(Context context, OnTimePickListener listener) {
        super(context);
    }
}

/*
 * A centred text footer, built in code, with a fixed loading label and 24 pixels of padding above
 * and below.
 */
package com.fensazo.wsjtds.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Footer shown while more is loading.
 */
public class MyFootView extends TextView {

    public MyFootView(Context context) {
        super(context);
        setText("加载中...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }
}

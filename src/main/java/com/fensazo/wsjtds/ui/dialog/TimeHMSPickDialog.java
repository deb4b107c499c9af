/*
 * A dialog with three number wheels for hour, minute and second. The constructor sets the layout
 * first, because picker looks each wheel up by id in it, and then sets the wheels' ranges. The
 * confirm view formats the three values, calls the listener and closes the dialog.
 */
package com.fensazo.wsjtds.ui.dialog;

import android.content.Context;
import android.widget.NumberPicker;

import com.fensazo.wsjtds.R;

import java.util.Locale;

/**
 * Pick hours, minutes and seconds; confirm hands "HH:mm:ss" to the listener.
 */
public class TimeHMSPickDialog extends android.app.Dialog {
    public interface OnTimePickListener {
        void onPick(String result);
    }

    public TimeHMSPickDialog(Context context, OnTimePickListener listener) {
        super(context);
        setContentView(R.layout.dialog_time_hms_pick);
        NumberPicker hour = picker(R.id.np_hour, 23);
        NumberPicker minute = picker(R.id.np_minute, 59);
        NumberPicker second = picker(R.id.np_second, 59);
        findViewById(R.id.tv_time_confirm).setOnClickListener(v -> {
            // %02d pads each part to two digits: 9, 5 and 0 become 09:05:00.
            listener.onPick(String.format(Locale.US, "%02d:%02d:%02d", hour.getValue(), minute.getValue(), second.getValue()));
            dismiss();
        });
    }

    private NumberPicker picker(int id, int max) {
        NumberPicker picker = findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        return picker;
    }
}

/*
 * A full-width, centered modal that asks the user to accept or decline a disclaimer and reports
 * the choice through one listener. onCreate inflates dialog_disclaimer, installs it as the window
 * content and binds the two button clicks with ButterKnife. Each click forwards true or false to
 * the listener given to setOnDialogClickListener. The dialog never dismisses itself, so closing it
 * is left to the listener.
 */
package com.fensazo.wsjtds.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;

public class DisclaimerDialog  extends Dialog {

    private OnDialogClickListener onDialogClickListener;
    private Context context;
    public DisclaimerDialog(Context context) {
        super(context,R.style.AgreementDialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_disclaimer, null);
        // Back presses and outside taps are both disabled, so the two buttons are the only way to
        // respond.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setContentView(view);
        // Binds against the inflated view, so tv_cancel and tv_agree must exist in
        // dialog_disclaimer, or the binding throws.
        ButterKnife.bind(this, view);
        window.setGravity(Gravity.CENTER);//设置dialog显示的位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog的width
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置dialog的height
        window.setAttributes(wl);//将属性设置给窗体

    }

    @OnClick({R.id.tv_cancel, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The listener is optional; when none is set, the buttons do nothing and the
                // dialog stays open.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClick(false);
                }
                break;
            case R.id.tv_agree:
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClick(true);
                }
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        //true  同意 false 不同意
        void onClick(boolean isAgree);
    }




}

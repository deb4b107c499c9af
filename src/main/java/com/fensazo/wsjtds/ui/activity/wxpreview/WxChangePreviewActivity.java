/*
 * Shows an entered amount in the change-balance preview. On the preview button the field is parsed
 * as a double and printed with two decimals. Text that does not parse, including an empty field,
 * leaves the preview unchanged and shows a toast asking for a valid amount.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

import java.util.Locale;

/**
 * Change balance: the amount entered fills the 零钱 preview as ¥0.00.
 */
public class WxChangePreviewActivity extends BaseActivity {
    private EditText et_change_money;
    private TextView tv_change_money;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_preview;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_tetxt)).setText("零钱");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        et_change_money = findViewById(R.id.et_change_money);
        tv_change_money = findViewById(R.id.tv_change_money);
    }

    @Override
    protected void initData() {
        findViewById(R.id.bt_change_preview).setOnClickListener(v -> {
            try {
                double money = Double.parseDouble(et_change_money.getText().toString());
                // Locale.US keeps a dot as the decimal point whatever the device locale; 3.456
                // rounds to ¥3.46 and 5 prints as ¥5.00.
                tv_change_money.setText(String.format(Locale.US, "¥%.2f", money));
            } catch (NumberFormatException e) {
                showToastLong("请输入正确的金额");
            }
        });
    }
}

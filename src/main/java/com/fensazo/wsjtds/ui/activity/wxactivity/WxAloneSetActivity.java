/*
 * Fills a single-chat preview from two text fields. Nothing updates as the user types: only the
 * preview button copies the name into the preview title and the message into the preview text. The
 * preview therefore shows what the fields held at the last press.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

/**
 * Single chat: the friend's name and a message fill the chat preview.
 */
public class WxAloneSetActivity extends BaseActivity {
    private EditText et_alone_name;
    private EditText et_alone_msg;
    private TextView tv_alone_title;
    private TextView tv_alone_msg;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_set;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_tetxt)).setText("单聊");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        et_alone_name = findViewById(R.id.et_alone_name);
        et_alone_msg = findViewById(R.id.et_alone_msg);
        tv_alone_title = findViewById(R.id.tv_alone_title);
        tv_alone_msg = findViewById(R.id.tv_alone_msg);
    }

    @Override
    protected void initData() {
        findViewById(R.id.bt_alone_preview).setOnClickListener(v -> {
            // The name is copied as it stands, empty or not; nothing is trimmed or checked here.
            tv_alone_title.setText(et_alone_name.getText());
            tv_alone_msg.setText(et_alone_msg.getText());
        });
    }
}

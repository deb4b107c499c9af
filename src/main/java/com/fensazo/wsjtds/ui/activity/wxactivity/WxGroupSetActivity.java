/*
 * Fills a group-chat preview from four text fields when the preview button is pressed. The title
 * joins the group name and the member count, and the message line puts the member in front of the
 * message. Fields are read as typed, so the count is not checked to be a number.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

/**
 * Group chat: group name, member count, a member and a message fill the group chat preview.
 */
public class WxGroupSetActivity extends BaseActivity {
    private EditText et_group_name;
    private EditText et_group_count;
    private EditText et_group_member;
    private EditText et_group_msg;
    private TextView tv_group_title;
    private TextView tv_group_msg;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_group_set;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_tetxt)).setText("群聊");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        et_group_name = findViewById(R.id.et_group_name);
        et_group_count = findViewById(R.id.et_group_count);
        et_group_member = findViewById(R.id.et_group_member);
        et_group_msg = findViewById(R.id.et_group_msg);
        tv_group_title = findViewById(R.id.tv_group_title);
        tv_group_msg = findViewById(R.id.tv_group_msg);
    }

    @Override
    protected void initData() {
        findViewById(R.id.bt_group_preview).setOnClickListener(v -> {
            // The count goes in ASCII parentheses after the name: name Family with count 12 gives
            // Family(12).
            tv_group_title.setText(et_group_name.getText() + "(" + et_group_count.getText() + ")");
            // A full-width colon joins member and message: member x and message hi give x：hi.
            tv_group_msg.setText(et_group_member.getText() + "：" + et_group_msg.getText());
        });
    }
}

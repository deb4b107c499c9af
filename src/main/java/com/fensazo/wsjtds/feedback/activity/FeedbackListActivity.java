/*
 * Lists the user's feedback with the replies and posts new feedback from a text field. Both
 * requests go through HttpUtils with ToastCallback callbacks. The list response's data becomes one
 * plain text row per entry. A successful send clears the field and calls initData again, so the
 * list is fetched anew and shows the new entry.
 */
package com.fensazo.wsjtds.feedback.activity;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.BaseActivationDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * The user's feedback with the replies, and a field to send a new one.
 */
public class FeedbackListActivity extends BaseActivity {
    private ListView lv_feedback;
    private EditText et_feedback;

    /**
     * One entry of the list response's data; its fields are read only to build a row's text.
     */
    static class Feedback {
        String content;
        String reply;
        String time;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.title);
        ((TextView) findViewById(R.id.tv_title_tetxt)).setText("意见反馈");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        lv_feedback = findViewById(R.id.lv_feedback);
        et_feedback = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    @Override
    protected void initData() {
        // Posted with no parameters; when the result is not a success, only the server message is
        // shown and the current list stays as it was.
        HttpUtils.getInstance().post("feedback/list", new HashMap<>(), new ToastCallback<BaseActivationDataBean<List<Feedback>>>() {
            @Override
            public void onSuccess(Response response, BaseActivationDataBean<List<Feedback>> bean) {
                if (!bean.isIssucc()) {
                    ToastUtils.showShortToast(bean.getMsg());
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (Feedback f : bean.getData()) {
                    // A row is the content, a line break, then the reply or a placeholder when the
                    // reply is null or empty, then two spaces and the time.
                    rows.add(f.content + "\n" + (TextUtils.isEmpty(f.reply) ? "暂无回复" : "回复：" + f.reply) + "  " + f.time);
                }
                lv_feedback.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
            }
        });
    }

    private void send() {
        HashMap<String, String> params = new HashMap<>();
        // The text is trimmed but not checked, so an empty text is still posted; the server's
        // message is shown whether the send succeeds or not.
        params.put("content", et_feedback.getText().toString().trim());
        HttpUtils.getInstance().post("feedback/add", params, new ToastCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                ToastUtils.showShortToast(bean.getMsg());
                if (bean.isIssucc()) {
                    et_feedback.setText("");
                    initData();
                }
            }
        });
    }
}

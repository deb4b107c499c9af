/*
 * Shows a web page under a title, both read from the launching Intent's "title" and "url" extras.
 * initView colours the status bar, applies the title, then configures and loads the WebView;
 * initData adds a handler on the back icon. Back-icon clicks finish the activity both through that
 * handler and through the annotated onClick.
 */
package com.fensazo.wsjtds.zt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

public class ExplainActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_tetxt)
    TextView tv_title_tetxt;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_explain;
    }

    @Override
    protected void initData() {
        iv_title_left.setOnClickListener(view -> finish());
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        initStatuBar(R.color.title);
        // A missing title extra leaves the layout's default text in place.
        if (title != null) {
            tv_title_tetxt.setText(title);
        }
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Wide viewport with overview mode scales the page to the screen width; zoom is allowed
        // for small text.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // The URL comes from the same Intent as the title and is loaded without a check.
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.iv_title_left)
    public void onClick(View view) {
        finish();
    }
}

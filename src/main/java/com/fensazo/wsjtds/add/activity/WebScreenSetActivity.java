/*
 * A tap on the shot button checks the address, raises shotPending and loads the page.
 * onPageFinished clears the flag before shooting, so each tap gives one capture, taken on the
 * first finish after the load starts.
 */
package com.fensazo.wsjtds.add.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.utils.BitmapUtils;

import java.io.File;

/**
 * Web page screenshot: the page at the typed address is loaded, and once loaded the whole page is
 * drawn into a bitmap saved under Constants.SAVE_PATH.
 */
public class WebScreenSetActivity extends BaseActivity {
    private WebView webView;
    /**
     * Set only by the button and cleared in onPageFinished; page finishes the button did not ask
     * for find it false and take no shot.
     */
    private boolean shotPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without this a WebView draws only its visible part.
        WebView.enableSlowWholeDocumentDraw();
        // Must stay after enableSlowWholeDocumentDraw, because super.onCreate sets the layout that
        // creates the WebView, and the switch has to be made before any WebView exists.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_screen;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white, true);
        EditText url = findViewById(R.id.web_url);
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loaded) {
                if (shotPending) {
                    shotPending = false;
                    shoot();
                }
            }
        });
        findViewById(R.id.web_shot).setOnClickListener(v -> {
            String address = url.getText().toString().trim();
            if (address.isEmpty()) {
                showToastLong("请输入网址");
                return;
            }
            shotPending = true;
            webView.loadUrl(address.contains("://") ? address : "http://" + address);
        });
    }

    @Override
    protected void initData() {
    }

    private void shoot() {
        // getContentHeight is in CSS pixels, so density turns it into device pixels; e.g. 1000 at
        // density 2.0 gives 2000.
        int height = (int) (webView.getContentHeight() * getResources().getDisplayMetrics().density);
        // Width is the view's. Height is the larger of the view height and the content height, so
        // a short page still fills the view. Both are at least 1 because createBitmap rejects zero
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, webView.getWidth()),
                Math.max(Math.max(1, webView.getHeight()), height), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        File file = BitmapUtils.save(bitmap, Constants.SAVE_PATH, "web");
        // A null file from save is reported as a failed save.
        showToastLong(file == null ? "保存失败" : "已保存到" + file.getPath());
    }
}

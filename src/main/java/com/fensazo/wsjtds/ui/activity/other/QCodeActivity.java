/*
 * Turns the typed text into a 600-pixel black-and-white QR code when the make button is pressed.
 * Empty input or an encoding failure shows a toast and leaves the previous image in place.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * Text → QR code image.
 */
public class QCodeActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qcode;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white, true);
        EditText input = findViewById(R.id.qcode_text);
        ImageView image = findViewById(R.id.qcode_image);
        findViewById(R.id.qcode_make).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                showToastLong("请输入内容");
                return;
            }
            try {
                image.setImageBitmap(createQRCode(text, 600));
            } catch (WriterException e) {
                showToastLong("生成二维码失败");
            }
        });
    }

    @Override
    protected void initData() {
    }

    private static Bitmap createQRCode(String text, int size) throws WriterException {
        // The character set hint has the text encoded as UTF-8 bytes, so non-ASCII text such as
        // Chinese is encoded as those bytes.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // The matrix already spans size by size, including the writer's white margin, so each cell
        // maps to one pixel in row-major order: pixel (x, y) sits at index y * 600 + x.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The stride equals the width because each row of the array holds exactly size pixels.
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}

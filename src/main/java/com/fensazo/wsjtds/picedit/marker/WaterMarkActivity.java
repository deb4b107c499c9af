/*
 * Applies one edit, chosen by the page extra, to every photo in the intent when the save button is
 * pressed: text watermark, centre-square crop or mosaic. Photos are loaded at most 1440 pixels on
 * their longer side, and each result is saved as its own JPEG. Only the last result is shown, with
 * a toast giving how many files were written. A page value other than 23 or 24 is handled as the
 * text watermark.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.BitmapUtils;

import java.io.File;
import java.util.List;

/**
 * One edit on each photo of "batch_photos", chosen by "photos_edit_page": 26 text watermark,
 * 24 crop to the centre square, 23 mosaic. 保存 applies it, saves each result under
 * Constants.SAVE_PATH and shows the last.
 */
public class WaterMarkActivity extends BaseActivity {
    /**
     * Values of the page extra; a missing extra means PAGE_TEXT.
     */
    public static final int PAGE_MOSAIC = 23;
    public static final int PAGE_CROP = 24;
    public static final int PAGE_TEXT = 26;

    private int page;
    private EditText markText;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_water_mark;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white, true);
        page = getIntent().getIntExtra("photos_edit_page", PAGE_TEXT);
        markText = findViewById(R.id.mark_text);
        // The text field is shown only for the watermark page; other pages never use its content.
        markText.setVisibility(page == PAGE_TEXT ? View.VISIBLE : View.GONE);
        findViewById(R.id.mark_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
    }

    private void save() {
        String text = markText.getText().toString().trim();
        if (page == PAGE_TEXT && text.isEmpty()) {
            showToastLong("请输入水印文字");
            return;
        }
        List<Photo> photos = getIntent().getParcelableArrayListExtra("batch_photos");
        // Photos are loaded again on every press, so each press writes a new set of files.
        List<Bitmap> bitmaps = BitmapUtils.load(this, photos, 1440);
        if (bitmaps.isEmpty()) {
            showToastLong("图片读取失败");
            return;
        }
        Bitmap result = null;
        int saved = 0;
        for (Bitmap bitmap : bitmaps) {
            // Each photo's result replaces the previous one, so after the loop only the last is
            // kept for display.
            result = page == PAGE_CROP ? BitmapUtils.centerSquare(bitmap)
                    : page == PAGE_MOSAIC ? mosaic(bitmap) : textMark(bitmap, text);
            // A failed write is not reported per photo; it only lowers the count in the toast.
            if (BitmapUtils.save(result, Constants.SAVE_PATH, "mark") != null) {
                saved++;
            }
        }
        ((ImageView) findViewById(R.id.mark_image)).setImageBitmap(result);
        showToastLong("已保存" + saved + "张到" + Constants.SAVE_PATH);
    }

    /** The text in the bottom right corner, white with a dark shadow. */
    private static Bitmap textMark(Bitmap bitmap, String text) {
        Bitmap marked = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text size is a fifteenth of the width, at least 12 pixels. A 1440-wide photo gets
        // 96-pixel text, placed 48 pixels from the right edge, with its baseline 48 pixels above
        // the bottom.
        paint.setTextSize(Math.max(12, marked.getWidth() / 15f));
        paint.setShadowLayer(2, 1, 1, Color.DKGRAY);
        float margin = paint.getTextSize() / 2;
        new Canvas(marked).drawText(text, marked.getWidth() - paint.measureText(text) - margin,
                marked.getHeight() - margin, paint);
        return marked;
    }

    /** Blocks of about a fortieth of the longer side, each in one colour. */
    private static Bitmap mosaic(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The bitmap is shrunk to about one pixel per block, then enlarged again without
        // filtering, so each pixel becomes a solid block. A 1440x1080 photo uses 36-pixel blocks:
        // it shrinks to 40x30 and grows back. The max(1, ...) guards keep very small images from
        // reaching zero.
        int block = Math.max(1, Math.max(w, h) / 40);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / block), Math.max(1, h / block), false);
        return Bitmap.createScaledBitmap(small, w, h, false);
    }
}

/*
 * Stitches the photos from the intent into one vertical strip. Each is loaded at most 1080 pixels
 * on its longer side and scaled to the widest photo's width with its aspect ratio kept, so
 * narrower photos are enlarged. The strip is shown and saved as a JPEG, and a toast gives the path
 * or reports the failure; nothing is returned to the caller.
 */
package com.fensazo.wsjtds.photos.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.BitmapUtils;

import java.io.File;
import java.util.List;

/**
 * Long picture: the photos of "keyOfPuzzleFiles" stitched top to bottom at one width, saved under
 * Constants.SAVE_PATH and shown.
 */
public class JigsawActivity extends BaseActivity {
    private static final int MAX_SIDE = 1080;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_photo_result;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white, true);
    }

    @Override
    protected void initData() {
        List<Photo> photos = getIntent().getParcelableArrayListExtra("keyOfPuzzleFiles");
        List<Bitmap> bitmaps = BitmapUtils.load(this, photos, MAX_SIDE);
        if (bitmaps.isEmpty()) {
            showToastLong("图片读取失败");
            return;
        }
        int width = 0;
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
        }
        int[] heights = new int[bitmaps.size()];
        int height = 0;
        for (int i = 0; i < heights.length; i++) {
            // The multiplication is done in int before the division, which truncates: an 800x600
            // photo in a 1000-wide strip gets 600 * 1000 / 800 = 750 rows.
            heights[i] = bitmaps.get(i).getHeight() * width / bitmaps.get(i).getWidth();
            height += heights[i];
        }
        Bitmap stitched = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(stitched);
        int top = 0;
        for (int i = 0; i < heights.length; i++) {
            // Each photo is stretched into its full-width band, and top moves down by that band's
            // height, so the bands touch without gaps or overlap.
            canvas.drawBitmap(bitmaps.get(i), null, new Rect(0, top, width, top + heights[i]), null);
            top += heights[i];
        }
        ((ImageView) findViewById(R.id.photo_result)).setImageBitmap(stitched);
        File file = BitmapUtils.save(stitched, Constants.SAVE_PATH, "jigsaw");
        showToastLong(file == null ? "保存失败" : "已保存到" + file.getPath());
    }
}

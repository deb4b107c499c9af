/*
 * Loads the photos passed in the intent, each at most 1080 pixels on its longer side, and crops
 * each to its centre square. It scales each square into one 540-pixel cell of a near-square grid
 * on white, shows the result and saves it as a JPEG. If no photo can be read or the save fails, a
 * toast is shown and no result is set.
 */
package com.fensazo.wsjtds.easyphotos.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.BitmapUtils;

import java.io.File;
import java.util.List;

/**
 * The puzzle: the "photos" as squares in a grid, saved in "folder" as "prefix"*.jpg and shown;
 * the saved path is returned under "path".
 */
public class PuzzleActivity extends BaseActivity {
    /**
     * Side of one grid cell in pixels; photos are loaded with twice this as their size limit.
     */
    private static final int CELL = 540;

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
        List<Photo> photos = getIntent().getParcelableArrayListExtra("photos");
        List<Bitmap> bitmaps = BitmapUtils.load(this, photos, CELL * 2);
        if (bitmaps.isEmpty()) {
            showToastLong("图片读取失败");
            return;
        }
        // Columns are the rounded-up square root, and rows are just enough for the rest: 5 photos
        // give 3 columns and (5 + 2) / 3 = 2 rows, leaving one cell white.
        int columns = (int) Math.ceil(Math.sqrt(bitmaps.size()));
        int rows = (bitmaps.size() + columns - 1) / columns;
        Bitmap puzzle = Bitmap.createBitmap(columns * CELL, rows * CELL, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(puzzle);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < bitmaps.size(); i++) {
            // Cells fill row by row: with 3 columns, photo index 4 goes to x = 540, y = 540.
            int x = i % columns * CELL;
            int y = i / columns * CELL;
            canvas.drawBitmap(BitmapUtils.centerSquare(bitmaps.get(i)), null, new Rect(x, y, x + CELL, y + CELL), null);
        }
        ((ImageView) findViewById(R.id.photo_result)).setImageBitmap(puzzle);
        File file = BitmapUtils.save(puzzle, getIntent().getStringExtra("folder"), getIntent().getStringExtra("prefix"));
        if (file == null) {
            showToastLong("保存失败");
            return;
        }
        showToastLong("已保存到" + file.getPath());
        setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
    }
}

/*
 * Shows device images in a three-column grid and lets the user toggle picks up to a limit. photos
 * is filled once the read permission is granted, and selected holds the picks in tap order. Each
 * tap updates the button label and redraws the grid, so the highlight backgrounds follow the
 * selection. Thumbnails are drawn by the ImageEngine in Setting, which must be set before this
 * screen opens.
 */
package com.fensazo.wsjtds.easyphotos.ui;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Build;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;


import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.easyphotos.EasyPhotos;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * The album: the images in MediaStore; tap to pick (up to "count"), 完成 returns the picks.
 */
public class EasyPhotosActivity extends BaseActivity {
    private final List<Photo> photos = new ArrayList<>();
    /**
     * Holds the same Photo objects as photos; Photo has no equals, so contains and remove match by
     * identity.
     */
    private final ArrayList<Photo> selected = new ArrayList<>();
    private int count;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_easy_photos;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white, true);
        // Defaults to 1 when the caller passes no count.
        count = getIntent().getIntExtra("count", 1);
        done = findViewById(R.id.album_done);
        done.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                showToastLong("请选择图片");
                return;
            }
            // The picks go back in tap order; with no pick the screen stays open.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, selected));
            finish();
        });
        GridView grid = findViewById(R.id.album_grid);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Photo getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled ImageView or builds one in code, since the grid has no item
                // layout.
                ImageView image = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
                // Each cell is a third of the screen width; e.g. 1080 px gives 360 px squares.
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                image.setLayoutParams(new GridView.LayoutParams(size, size));
                image.setPadding(6, 6, 6, 6);
                // Picked photos get the lj_mac background around the padded image. Others get 0, a
                // transparent colour, which also clears the highlight of a recycled cell.
                image.setBackgroundColor(selected.contains(getItem(position))
                        ? getResources().getColor(R.color.lj_mac) : 0);
                Setting.imageEngine.loadPhoto(mContext, getItem(position).uri, image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Photo photo = photos.get(position);
            // remove returns true when the photo was already picked, which unpicks it; otherwise
            // the photo is added if the limit allows. E.g. with count 3 and three picks, a fourth
            // new photo only shows the toast.
            if (!selected.remove(photo)) {
                if (selected.size() >= count) {
                    showToastLong("最多选择" + count + "张");
                    return;
                }
                selected.add(photo);
            }
            // Shows picks over limit, e.g. 完成(2/3).
            done.setText("完成(" + selected.size() + "/" + count + ")");
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        // From API 33 images need READ_MEDIA_IMAGES; older versions use the storage read
        // permission.
        withPermission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE, "需要读取相册的权限", this::loadPhotos);
    }

    private void loadPhotos() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty and leads to the toast below.
            while (cursor != null && cursor.moveToNext()) {
                photos.add(new Photo(cursor.getString(1),
                        ContentUris.withAppendedId(images, cursor.getLong(0)), cursor.getString(2)));
            }
        }
        if (photos.isEmpty()) {
            showToastLong("没有找到图片");
        }
        // Needed because the adapter was set in initView before any rows existed; if permission is
        // refused this method never runs and the grid stays empty.
        adapter.notifyDataSetChanged();
    }
}

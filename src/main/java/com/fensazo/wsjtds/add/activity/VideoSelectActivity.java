/*
 * Lists device videos newest first and lets the user pick one; the pick is posted on the default
 * EventBus with the caller's type, and the screen closes. Loading waits for the media read
 * permission through withPermission. It then adds each display name to the adapter and each file
 * path to a parallel list at the same index.
 */
package com.fensazo.wsjtds.add.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;


import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.picedit.marker.models.EventStrings;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos in MediaStore; a tap posts EventStrings("event_jump", path, type) and closes.
 */
public class VideoSelectActivity extends BaseActivity {
    /**
     * Parallel to the adapter: entry i is the file path of the row showing name i, so both must
     * always be added together.
     */
    private final List<String> paths = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** The two middle numbers are the caller's; this list picks one video and has no use for them. */
    public static void startJump(Activity activity, int count, int mode, int type) {
        // Only type goes into the intent; it is read back when a video is tapped.
        activity.startActivity(new Intent(activity, VideoSelectActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_select;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.white, true);
        ListView list = findViewById(R.id.video_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The type falls back to 0 when the intent carries none.
            EventBus.getDefault().post(new EventStrings("event_jump", paths.get(position),
                    getIntent().getIntExtra("type", 0)));
            finish();
        });
    }

    @Override
    protected void initData() {
        // From API 33 videos need READ_MEDIA_VIDEO; older versions use the storage read permission
        // instead.
        withPermission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE, "需要读取视频的权限", this::loadVideos);
    }

    private void loadVideos() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA}, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor is treated as no rows; try-with-resources skips closing a null
            // resource.
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is the display name and column 1 the path, in the order of the
                // projection.
                adapter.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
        }
        // Also reached when the query returned null.
        if (paths.isEmpty()) {
            showToastLong("没有找到视频");
        }
    }
}

package com.fensazo.wsjtds.add.activity;

import android.widget.VideoView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

/**
 * Plays the video at the "path" extra. The video tools whose edits no flow starts only play it.
 */
public class VideoPlayActivity extends BaseActivity {
    protected VideoView videoView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        initStatuBar(R.color.lj_black);
        videoView = findViewById(R.id.video_view);
    }

    @Override
    protected void initData() {
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}

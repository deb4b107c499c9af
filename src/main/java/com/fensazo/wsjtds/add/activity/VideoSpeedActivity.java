/*
 * Plays the video the way its parent does, from its own layout, and changes playback speed from
 * three buttons. The MediaPlayer is captured when the VideoView reports it prepared. Speed taps
 * made before that point only show a toast.
 */
package com.fensazo.wsjtds.add.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.fensazo.wsjtds.R;

/**
 * Plays the video at "path" at 0.5x, 1x or 2x.
 */
public class VideoSpeedActivity extends VideoPlayActivity {
    private MediaPlayer player;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_speed;
    }

    @Override
    protected void initView() {
        super.initView();
        videoView.setOnPreparedListener(mp -> player = mp);
        findViewById(R.id.speed_half).setOnClickListener(v -> setSpeed(0.5f));
        findViewById(R.id.speed_normal).setOnClickListener(v -> setSpeed(1f));
        findViewById(R.id.speed_double).setOnClickListener(v -> setSpeed(2f));
    }

    private void setSpeed(float speed) {
        if (player == null) {
            showToastLong("视频还未准备好");
            return;
        }
        // setPlaybackParams needs API 23 or later.
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }
}

package com.fensazo.wsjtds.add.activity;

/**
 * Opens the picked video and plays it.
 */
public class VideoMirrorActivity extends VideoPlayActivity {
}

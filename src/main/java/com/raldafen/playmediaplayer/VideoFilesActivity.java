package com.raldafen.playmediaplayer;

import android.os.Bundle;

import app.dispatch.BaseActivity;

/**
 * Shows the activity_video_files layout and adds no behaviour of its own.
 */
public final class VideoFilesActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_files);
    }
}

/*
 * Activity that only shows the activity_video_files layout; it adds no behaviour of its own.
 */
package com.raldafen.playmediaplayer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class VideoFilesActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_files);
    }
}

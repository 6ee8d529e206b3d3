/*
 * Carries a loaded song list, its cursor and the target RecyclerView to
 * AlbumSongsFragment.updateSongList. That method fills the adapter, sets it on the RecyclerView
 * and closes the cursor.
 */
package app.player.ui;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PopulateSongsTask implements Runnable {
    public final int action;
    public final ArrayList songs;
    public final AlbumSongsFragment fragment;
    public final Cursor cursor;
    public final RecyclerView recyclerView;

    public PopulateSongsTask(ArrayList songs, AlbumSongsFragment fragment, Cursor cursor, RecyclerView recyclerView, int action) {
        this.action = action;
        this.songs = songs;
        this.fragment = fragment;
        this.cursor = cursor;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int action = this.action;
        // This changes views, so run must happen on the UI thread, and the cursor is closed once
        // it returns.
        AlbumSongsFragment.updateSongList(this.songs, this.fragment, this.cursor, this.recyclerView);
    }
}

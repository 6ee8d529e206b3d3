/*
 * Carries a loaded song list and its cursor to FolderSongsFragment.updateFolderList, which shows
 * the songs and closes the cursor, so the cursor must not be used after run.
 */
package app.player.ui;

import android.database.Cursor;

import java.util.ArrayList;

public final class PopulateFolderTask implements Runnable {
    public final int action;
    public final ArrayList songs;
    public final FolderSongsFragment fragment;
    public final Cursor cursor;

    public PopulateFolderTask(ArrayList songs, FolderSongsFragment fragment, Cursor cursor, int action) {
        this.action = action;
        this.songs = songs;
        this.fragment = fragment;
        this.cursor = cursor;
    }

    @Override
    public final void run() {
        int action = this.action;
        // This changes views, so it must run on the UI thread.
        FolderSongsFragment.updateFolderList(this.songs, this.fragment, this.cursor);
    }
}

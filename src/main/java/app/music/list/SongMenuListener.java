/*
 * Callbacks for a song's options button and long press, each given the song, its list and an
 * anchor view.
 */
package app.music.list;

import android.view.View;

import app.music.Music;

import java.util.ArrayList;

public interface SongMenuListener {
    void onOptionsClick(Music music, ArrayList<Music> musicList, View anchorView);

    void onItemLongPress(Music music, int position, ArrayList<Music> musicList, View anchorView, int flags);
}

/*
 * Told which song was clicked, at what position, in which list.
 */
package app.music.list;

import app.music.Music;

import java.util.ArrayList;

public interface SongMoveListener {
    void onSongMoved(Music music, int newPosition, ArrayList<Music> musicList);
}

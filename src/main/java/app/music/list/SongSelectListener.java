/*
 * Receives a song's id and Music when its cancel button is clicked.
 */
package app.music.list;

import app.music.Music;

public interface SongSelectListener {
    void onSongSelected(int id, Music music);
}

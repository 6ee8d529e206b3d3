package app.collections;

import java.util.ArrayList;

import app.music.Music;

/**
 * The songs read by a refresh of the songs page, handed to SongsUpdateTask.
 */
public final class SongsResult {
    public final ArrayList<Music> songs;

    public SongsResult(ArrayList<Music> songs) {
        this.songs = songs;
    }
}

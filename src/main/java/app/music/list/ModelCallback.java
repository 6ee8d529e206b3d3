/*
 * Receives the AlbumArtist of a clicked album row.
 */
package app.music.list;

import app.music.AlbumArtist;

public interface ModelCallback {
    void onModelAction(AlbumArtist album);
}

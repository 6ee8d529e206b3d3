/*
 * Called when a finger touches a row's move handle to begin dragging.
 */
package app.music.list;

public interface DragStartListener {
    void onStartDrag(SongViewHolder holder);
}

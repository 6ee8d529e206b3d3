package app.music.list;

/**
 * Adapter side of a row drag: DragCallback reports each move of a row.
 */
public interface ItemTouchAdapter {
    void onItemMove(int from, int to);
}

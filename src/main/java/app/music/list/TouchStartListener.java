/*
 * Touch handler on a row's move button: when a finger goes down, it asks the adapter's
 * DragStartListener to start dragging that holder.
 */
package app.music.list;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TouchStartListener implements View.OnTouchListener {
    public final SongAdapter adapter;
    public final SongViewHolder holder;

    public TouchStartListener(SongAdapter songAdapter, SongViewHolder songViewHolder) {
        this.adapter = songAdapter;
        this.holder = songViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SongAdapter songAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(songAdapter, "this$0");
        SongViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // 0 is MotionEvent.ACTION_DOWN, so only the first touch starts a drag and later move or up
        // events do not start it again.
        if (motionEvent.getAction() != 0) {
            return false;
        }
        songAdapter.dragListener.onStartDrag(holder);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}

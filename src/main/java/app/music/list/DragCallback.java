/*
 * ItemTouchHelper callback for the song list: rows can be dragged vertically, and each step of a
 * drag is passed to the adapter through ItemTouchAdapter.onItemMove. When the drag ends, clearView
 * restores the row's elevation, offset and white background. In mode 1 it then starts MusicService
 * with action "change", the reordered songs and the adapter's playing position, once per finished
 * drag rather than once per step.
 */
package app.music.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldafen.playmediaplayer.MusicService;
import com.raldafen.playmediaplayer.R;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DragCallback extends ItemTouchHelper.Callback {

    /**
     * Typed as ItemTouchAdapter, but clearView casts it to SongAdapter; the constructor only takes
     * a SongAdapter.
     */
    public final ItemTouchAdapter touchAdapter;

    public DragCallback(SongAdapter songAdapter) {
        this.touchAdapter = songAdapter;
    }

    /**
     * Runs after the drag or its settle animation ends and puts the row back in its resting state.
     */
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        // The elevation saved under this tag id before the drag is restored, and the tag is then
        // cleared so a later drag saves a fresh value.
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float elevation = (Float) tag;
            ViewCompat.setElevation(itemView, elevation);
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
        if (viewHolder instanceof SongViewHolder) {
            SongViewHolder songViewHolder = (SongViewHolder) viewHolder;
            SongAdapter songAdapter = (SongAdapter) this.touchAdapter;
            songAdapter.getClass();
            Context context = songAdapter.context;
            int color = context.getResources().getColor(R.color.white);
            songViewHolder.itemView.setBackgroundColor(color);
            // Only mode 1 informs the service. getPosition throws if the adapter's position was
            // never set.
            if (songAdapter.mode == 1) {
                Intent intent = new Intent(context, (Class<?>) MusicService.class);
                intent.putExtra("array", songAdapter.songs);
                intent.setAction("change");
                intent.putExtra("position", songAdapter.getPosition());
                context.startService(intent);
            }
        }
    }

    /**
     * Rows move up and down only; there is no swipe.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Positions are read from the holders at each step. Returning true tells ItemTouchHelper the
     * move was applied, so the drag keeps following the finger.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        this.touchAdapter.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    /**
     * Never reached, because getMovementFlags gives no swipe directions.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

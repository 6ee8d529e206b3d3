/*
 * Click handler that SongAdapter.onBindViewHolder puts on each song row. On a click it passes the
 * row's Music, the row's current position and the adapter's full song list to the adapter's
 * SongMoveListener.
 */
package app.music.list;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.music.Music;

public final class ItemClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final Music music;
    public final SongViewHolder holder;

    public ItemClickListener(SongAdapter songAdapter, Music music, SongViewHolder songViewHolder) {
        this.adapter = songAdapter;
        this.music = music;
        this.holder = songViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SongAdapter songAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(songAdapter, "this$0");
        Music music = this.music;
        Intrinsics.checkNotNullParameter(music, "$music");
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // Read at click time rather than at bind time, so drags made since binding are taken into
        // account; it can be RecyclerView.NO_POSITION while the row is being removed.
        int position = holder.getBindingAdapterPosition();
        ArrayList<Music> songs = songAdapter.songs;
        songAdapter.listener.onSongMoved(music, position, songs);
    }
}

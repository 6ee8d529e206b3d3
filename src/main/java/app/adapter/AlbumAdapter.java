/*
 * Binds AlbumArtist entries of list into item_album_artist rows, switching between album art
 * loaded through Glide and an icon by isAlbum; a new click listener on each row carries the row's
 * model.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldafen.playmediaplayer.R;

import java.util.ArrayList;

import app.music.AlbumArtist;
import app.music.list.MusicInfoViewHolder;
import app.music.list.SongClickListener;

/**
 * Rows of the albums page (isAlbum: name, song count and art) and of the artists page (name,
 * track count and the artist icon). A tap hands the row's AlbumArtist to callback.
 */
public final class AlbumAdapter extends RecyclerView.Adapter<MusicInfoViewHolder> {
    /**
     * Raw list: onBindViewHolder casts each element to AlbumArtist, so any other element throws
     * ClassCastException.
     */
    public final ArrayList list;
    public final Context context;
    public final Object callback;
    public final boolean isAlbum;

    public AlbumAdapter(ArrayList list, Context context, Object callback, boolean isAlbum) {
        this.list = list;
        this.context = context;
        this.callback = callback;
        this.isAlbum = isAlbum;
    }

    @Override
    public final MusicInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only
        // for layout params.
        return new MusicInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_artist, parent, false));
    }

    @Override
    public final void onBindViewHolder(MusicInfoViewHolder holder, int position) {
        AlbumArtist model = (AlbumArtist) this.list.get(position);
        holder.getTitleView().setText(model.name);
        holder.getNumberView().setText(String.valueOf(model.number));
        // Both branches set both views because a recycled holder keeps the visibility its previous
        // row left.
        if (this.isAlbum) {
            holder.getAlbumView().setVisibility(View.VISIBLE);
            // getIconView can return null, which is checked before use.
            if (holder.getIconView() != null) {
                holder.getIconView().setVisibility(View.GONE);
            }
            // The placeholder shows while Glide loads the art from model.uri.
            Glide.with(this.context).load(model.uri).placeholder(R.drawable.ic_music_album_album_svgrepo_com).into(holder.getAlbumView());
        } else {
            holder.getAlbumView().setVisibility(View.GONE);
            if (holder.getIconView() != null) {
                holder.getIconView().setVisibility(View.VISIBLE);
            }
        }
        // Set on every bind, because a recycled view still holds the listener of the item it
        // showed before.
        holder.itemView.setOnClickListener(new SongClickListener(this, 0, model));
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }
}

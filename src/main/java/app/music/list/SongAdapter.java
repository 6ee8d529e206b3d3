/*
 * RecyclerView adapter for a list of Music rows that can be reordered by dragging and searched
 * through a SearchFilter. onCreateViewHolder inflates show_songs rows, and onBindViewHolder fills
 * in title and duration, shows the playing animation for the song whose data equals playingSongId
 * and attaches touch and click listeners. onItemMove is driven by DragCallback and swaps songs one
 * step at a time. In mode 1 it keeps a playing position in step with the move; that position lives
 * in a not-null delegate that throws if read before it is set.
 */
package app.music.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldafen.playmediaplayer.R;

import java.util.ArrayList;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import app.container.ResolverBase;
import kotlin.properties.ReadWriteProperty;
import app.music.Music;
import android.view.ViewGroup;
import java.util.Collections;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.search.SearchFilter;

public final class SongAdapter extends RecyclerView.Adapter implements ItemTouchAdapter, Filterable {

    /**
     * The single property reference here is the key passed to the delegate's getValue and
     * setValue, and its name appears in the error message.
     */
    public static final KProperty[] PROPERTIES;
    public final SongMoveListener listener;
    public final SearchFilter songFilter;
    public final String playingSongId;
    public final DragStartListener dragListener;
    public final SongSelectListener selectListener;
    /**
     * songs can be replaced, but songsCopy is a separate list, filled from songs at construction
     * and when AlbumSongsFragment.updateSongList hands the songs over; the filter searches it.
     */
    public ArrayList songs;
    /**
     * A separate copy made after songs is assigned, so swaps done by onItemMove do not change it.
     */
    public final ArrayList<Music> songsCopy;
    public final Context context;
    /**
     * Mode 1 turns on position tracking in onItemMove and the MusicService update in
     * DragCallback.clearView.
     */
    public final int mode;
    /**
     * Holds no value until setPosition is called, and getPosition throws until then.
     */
    public final ReadWriteProperty positionDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl positionRef = new MutablePropertyReference1Impl(CallableReference.NO_RECEIVER, SongAdapter.class, "position", "getPosition()I", 0);
        Reflection.mutableProperty1(positionRef);
        properties[0] = positionRef;
        PROPERTIES = properties;
    }

    public SongAdapter(ArrayList arrayList, SongMoveListener songMoveListener, DragStartListener dragStartListener, SongSelectListener songSelectListener, Context activity, int mode, String playingSongId) {
        Intrinsics.checkNotNullParameter(arrayList, "songs");
        Intrinsics.checkNotNullParameter(songMoveListener, "listener");
        Intrinsics.checkNotNullParameter(dragStartListener, "startDragListener");
        Intrinsics.checkNotNullParameter(songSelectListener, "Delet");
        this.songs = arrayList;
        this.listener = songMoveListener;
        this.dragListener = dragStartListener;
        this.selectListener = songSelectListener;
        this.context = activity;
        this.mode = mode;
        this.playingSongId = playingSongId;
        this.songsCopy = new ArrayList(this.songs);
        this.positionDelegate = Delegates.INSTANCE.notNull();
        this.songFilter = new SearchFilter(this, 1);
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        ImageView imageView = songViewHolder.cancelButton;
        // 8 is View.GONE and 0 is View.VISIBLE; the cancel button is hidden on every bind.
        imageView.setVisibility(8);
        String str = ((Music) this.songs.get(position)).data;
        // The row counts as playing when its data string equals playingSongId, and areEqual also
        // handles a null on either side.
        boolean playing = Intrinsics.areEqual(this.playingSongId, str);
        LottieAnimationView lottieAnimationView = songViewHolder.playingAnimation;
        if (playing) {
            lottieAnimationView.setVisibility(0);
        } else {
            lottieAnimationView.setVisibility(8);
        }
        // New listeners are attached on every bind, so a recycled row never keeps the previous
        // song's handlers.
        songViewHolder.moveButton.setOnTouchListener(new TouchStartListener(this, songViewHolder));
        Object obj = this.songs.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Music music = (Music) obj;
        songViewHolder.titleText.setText(music.title);
        String formatDuration = ResolverBase.formatDuration(music.duration);
        // songViewHolder.adapter is this adapter, because onCreateViewHolder passes this to every
        // holder.
        imageView.setOnClickListener(new SongClickListener(songViewHolder.adapter, 1, music));
        songViewHolder.durationText.setText(formatDuration);
        songViewHolder.itemView.setOnClickListener(new ItemClickListener(songViewHolder.adapter, music, songViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.show_songs, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new SongViewHolder(this, view);
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return this.songFilter;
    }

    /**
     * Reads the playing position from the delegate and throws IllegalStateException if setPosition
     * has not been called yet.
     */
    public final int getPosition() {
        KProperty property = PROPERTIES[0];
        ReadWriteProperty delegate = this.positionDelegate;
        delegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = delegate.getValue(this, property);
        if (value != null) {
            return ((Number) value).intValue();
        }
        throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
    }

    /**
     * Stores the position boxed as an Integer in the not-null delegate.
     */
    public final void setPosition(int position) {
        KProperty property = PROPERTIES[0];
        Integer value = Integer.valueOf(position);
        ReadWriteProperty delegate = this.positionDelegate;
        delegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        delegate.setValue(this, property, value);
    }

    /**
     * Moves the row at from to to, one swap at a time, so the position of the playing song follows
     * it in the queue (mode 1).
     */
    @Override
    public final void onItemMove(int from, int to) {
        // Example: moving from 1 to 4 swaps (1,2), (2,3), then (3,4), so the dragged song ends at
        // 4 and songs 2 to 4 shift up one. A playing position of 1 follows the dragged song to 4,
        // and a playing position of 3 drops to 2 at the (2,3) swap.
        int step = from < to ? 1 : -1;
        // When from equals to, the loop does nothing, but notifyItemMoved is still called.
        for (int i = from; i != to; i += step) {
            Collections.swap(this.songs, i, i + step);
            if (this.mode == 1) {
                int playing = getPosition();
                if (playing == i) {
                    setPosition(i + step);
                } else if (playing == i + step) {
                    setPosition(i);
                }
            }
        }
        // One notification covers the whole range, which matches the shifted order the swaps
        // produce.
        notifyItemMoved(from, to);
    }
}

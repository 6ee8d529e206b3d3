package app.music.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.fragment.app.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldafen.playmediaplayer.R;

import java.util.ArrayList;

import app.collections.CallableRef;
import app.collections.MutablePropertyRef;
import app.collections.NoReceiver;
import app.collections.Reflect;
import app.container.ResolverBase;
import app.delegates.NotNullVar;
import app.music.Music;
import app.recycler.RowAdapter;
import app.recycler.RowHolder;
import app.reflect.PropertyRef;
import app.runtime.NullChecks;
import app.search.SearchFilter;
import app.util.Strings;

/**
 * Adapter for a song list with a drag handle, a search filter and an animation marking the song
 * whose data equals playingSongId.
 */
public final class SongAdapter extends RowAdapter implements ItemTouchAdapter, Filterable {

    public static final PropertyRef[] PROPERTIES;
    public final SongMoveListener listener;
    public final SearchFilter songFilter;
    public final String playingSongId;
    public final DragStartListener dragListener;
    public final SongSelectListener selectListener;
    /**
     * songs can be replaced, but songsCopy is a separate list filled from songs at construction,
     * so later changes to songs do not reach it.
     */
    public ArrayList songs;
    public final ArrayList songsCopy;
    public final Context context;
    public final int mode;
    public final NotNullVar positionDelegate;

    static {
        PropertyRef[] properties = new PropertyRef[1];
        MutablePropertyRef positionRef = new MutablePropertyRef(NoReceiver.INSTANCE, SongAdapter.class, "position", "getPosition()I", 0);
        Reflect.factory.getClass();
        properties[0] = positionRef;
        PROPERTIES = properties;
    }

    public SongAdapter(ArrayList arrayList, SongMoveListener songMoveListener, DragStartListener dragStartListener, SongSelectListener songSelectListener, b0_2 activity, int mode, String playingSongId) {
        NullChecks.checkParameter(arrayList, "songs");
        NullChecks.checkParameter(songMoveListener, "listener");
        NullChecks.checkParameter(dragStartListener, "startDragListener");
        NullChecks.checkParameter(songSelectListener, "Delet");
        this.songs = arrayList;
        this.listener = songMoveListener;
        this.dragListener = dragStartListener;
        this.selectListener = songSelectListener;
        this.context = activity;
        this.mode = mode;
        this.playingSongId = playingSongId;
        this.songsCopy = new ArrayList(this.songs);
        // Empty until setPosition is called.
        this.positionDelegate = new NotNullVar();
        this.songFilter = new SearchFilter(this, 1);
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        ImageView imageView = songViewHolder.cancelButton;
        // The cancel button is hidden on every bind, so its click listener below stays unreachable
        // until something makes it visible.
        imageView.setVisibility(8);
        String str = ((Music) this.songs.get(position)).data;
        // A row shows the playing animation only when its data matches playingSongId.
        boolean playing = NullChecks.areEqual(this.playingSongId, str);
        LottieAnimationView lottieAnimationView = songViewHolder.playingAnimation;
        if (playing) {
            lottieAnimationView.setVisibility(0);
        } else {
            lottieAnimationView.setVisibility(8);
        }
        // Listeners are recreated on every bind so a recycled holder acts on the song it now
        // shows.
        songViewHolder.moveButton.setOnTouchListener(new TouchStartListener(this, songViewHolder));
        Object obj = this.songs.get(position);
        NullChecks.checkExpression(obj, "get(...)");
        Music music = (Music) obj;
        songViewHolder.titleText.setText(music.title);
        String formatDuration = ResolverBase.formatDuration(music.duration);
        imageView.setOnClickListener(new SongClickListener(songViewHolder.adapter, 1, music));
        songViewHolder.durationText.setText(formatDuration);
        songViewHolder.itemView.setOnClickListener(new ItemClickListener(songViewHolder.adapter, music, songViewHolder));
    }

    @Override
    public final RowHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = layoutInflater.inflate(R.layout.show_songs, parent, false);
        NullChecks.checkExpression(view, "inflate(...)");
        return new SongViewHolder(this, view);
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return this.songFilter;
    }

    /**
     * Throws IllegalStateException ("Property position should be initialized before get.") until
     * setPosition has run once.
     */
    public final int getPosition() {
        PropertyRef property = PROPERTIES[0];
        NotNullVar delegate = this.positionDelegate;
        delegate.getClass();
        NullChecks.checkParameter(property, "property");
        Object value = delegate.value;
        if (value != null) {
            return ((Number) value).intValue();
        }
        throw new IllegalStateException(Strings.concat(new StringBuilder("Property "), ((CallableRef) property).name, " should be initialized before get."));
    }

    /**
     * Stores the boxed int, so the delegate value is never null after this call.
     */
    public final void setPosition(int position) {
        PropertyRef property = PROPERTIES[0];
        Integer value = Integer.valueOf(position);
        NotNullVar delegate = this.positionDelegate;
        delegate.getClass();
        NullChecks.checkParameter(property, "property");
        NullChecks.checkParameter(value, "value");
        delegate.value = value;
    }
}

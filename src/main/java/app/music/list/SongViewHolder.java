/*
 * Holds the views of one show_songs row. They are looked up by id once, in the constructor, so
 * each onBindViewHolder call only fills them in. The holder also keeps the SongAdapter that
 * created it, and the click listeners attached during binding are built from that adapter.
 */
package app.music.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldafen.playmediaplayer.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_MODE = 0;

    public final ImageView cancelButton;

    public final TextView titleText;

    public final TextView durationText;

    /**
     * Made visible only for the row whose song matches the adapter's playingSongId.
     */
    public final LottieAnimationView playingAnimation;
    public final SongAdapter adapter;
    /**
     * The drag handle; SongAdapter attaches a TouchStartListener to it.
     */
    public final ImageView moveButton;

    public SongViewHolder(SongAdapter songAdapter, View view) {
        super(view);
        this.adapter = songAdapter;
        this.cancelButton = (ImageView) view.findViewById(R.id.cancel_of_list_songs);
        this.moveButton = (ImageView) view.findViewById(R.id.move_list);
        this.titleText = (TextView) view.findViewById(R.id.title_songs_list);
        this.durationText = (TextView) view.findViewById(R.id.time_songs_list);
        this.playingAnimation = (LottieAnimationView) view.findViewById(R.id.RunMusic);
    }
}

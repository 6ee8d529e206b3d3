/*
 * Wraps a loaded song list and the views it belongs to so that SongsFragment.refreshSongs, the
 * first-load path, can run later as a Runnable. It stores references only and passes the list on
 * unchanged.
 */
package app.favorites;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public final class SongsListUpdateTask implements Runnable {

    public final com.airbnb.lottie.LottieAnimationView lottieView;

    public final ArrayList songs;
    public final SongsFragment fragment;
    public final RecyclerView recyclerView;

    public SongsListUpdateTask(final ArrayList songs, final com.airbnb.lottie.LottieAnimationView lottieView, final SongsFragment fragment, final RecyclerView recyclerView, int index) {
        this.index = index;
        this.songs = songs;
        this.lottieView = lottieView;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.index;
        LottieAnimationView lottieView = this.lottieView;
        SongsFragment songsFragment = this.fragment;
        RecyclerView recyclerView = this.recyclerView;
        // Changes view visibility and the RecyclerView adapter, so this runnable must be executed
        // on the main thread.
        SongsFragment.refreshSongs(songs, lottieView, songsFragment, recyclerView);
    }

    public final int index;
}

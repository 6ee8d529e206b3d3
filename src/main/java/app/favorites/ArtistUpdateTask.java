/*
 * Carries a loaded artist list and the views it belongs to so that ArtistFragment.updateArtists
 * can run later as a Runnable, for example on an executor. It stores references only and passes
 * the list on unchanged.
 */
package app.favorites;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ArtistUpdateTask implements Runnable {

    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final ArtistFragment fragment;
    public final ArrayList artists;
    public final RecyclerView recyclerView;

    public ArtistUpdateTask(com.airbnb.lottie.LottieAnimationView lottieView, ArtistFragment artistFragment, ArrayList arrayList, RecyclerView recyclerView, int index) {
        this.index = index;
        this.lottieView = lottieView;
        this.fragment = artistFragment;
        this.artists = arrayList;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.index;
        ArtistFragment artistFragment = this.fragment;
        com.airbnb.lottie.LottieAnimationView lottieView = this.lottieView;
        RecyclerView recyclerView = this.recyclerView;
        // Changes view visibility and the adapter, so this runnable must be executed on the main
        // thread.
        ArtistFragment.updateArtists(lottieView, artistFragment, artists, recyclerView);
    }

    public final int index;
}

/*
 * Shows the artist list in a RecyclerView. Once the view exists it starts a MediaStoreLoadTask on
 * the shared background executor and registers a PageBackCallback for back presses. updateArtists
 * later takes the loaded list, hides the Lottie loading animation, toggles the empty-state text
 * and image, and installs a fresh AlbumAdapter. Tapping an entry reaches onModelAction, which
 * opens an AlbumSongsFragment dialog for that AlbumArtist.
 */
package app.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raldafen.playmediaplayer.R;

import app.adapter.AlbumAdapter;
import app.container.ResolverBase;
import app.music.AlbumArtist;
import app.music.ExecutorHolder;
import app.music.list.ModelCallback;
import app.player.ui.AlbumSongsFragment;

import java.util.ArrayList;

public final class ArtistFragment extends Fragment implements ModelCallback {
    public ArrayList artists = new ArrayList();
    /**
     * Replaced by a new adapter on every updateArtists call rather than updated in place.
     */
    public AlbumAdapter artistAdapter;
    /**
     * Looked up in onViewCreated; updateArtists dereferences both, so it must run only after the
     * view exists.
     */
    public TextView emptyText;
    public ImageView emptyImage;


    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_artist, viewGroup, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        emptyText = view.findViewById(R.id.veiw_text);
        emptyImage = view.findViewById(R.id.view_image);
        LottieAnimationView lottieView = view.findViewById(R.id.animationView);
        RecyclerView recyclerView = view.findViewById(R.id.list_Artist);
        ExecutorHolder executorHolder = ResolverBase.getExecutor();
        // Loading runs off the main thread; the task receives this fragment and the two views it
        // will update.
        executorHolder.backgroundExecutor.execute(new MediaStoreLoadTask(this, lottieView, recyclerView, 17));
        final androidx.activity.ComponentActivity activity = requireActivity();
        final PageBackCallback callback = new PageBackCallback(this);
        final LifecycleOwner owner = getViewLifecycleOwner();
        // Binding the callback to the view lifecycle owner removes it when this view is destroyed,
        // so recreating the view does not stack callbacks.
        activity.getOnBackPressedDispatcher().addCallback(owner, callback);
    }

    /**
     * Touches views, so it must run on the main thread. An empty list shows a placeholder message
     * built from the Artists string plus the artist icon, and a non-empty list hides both. In
     * either case a new adapter is built, so an empty list still gets an empty adapter.
     */
    public static void updateArtists(final LottieAnimationView lottieAnimationView, ArtistFragment artistFragment, final ArrayList arrayList, final RecyclerView recyclerView) {
        lottieAnimationView.setVisibility(View.GONE);
        final boolean empty = arrayList.isEmpty();
        if (empty) {
            artistFragment.emptyText.setVisibility(View.VISIBLE);
            artistFragment.emptyImage.setVisibility(View.VISIBLE);
            artistFragment.emptyText.setText("There isn't " + artistFragment.getString(R.string.Artists));
            artistFragment.emptyImage.setImageResource(R.drawable.music_artist_svgrepo_com);
        } else {
            artistFragment.emptyText.setVisibility(View.GONE);
            artistFragment.emptyImage.setVisibility(View.GONE);
        }
        // This fragment is handed to the adapter, and since it implements ModelCallback, taps can
        // come back to onModelAction.
        artistFragment.artistAdapter = new AlbumAdapter(arrayList, artistFragment.getActivity(), artistFragment, false);
        recyclerView.setAdapter(artistFragment.artistAdapter);
    }

    @Override
    public final void onModelAction(final AlbumArtist albumArtist) {
        // The dialog is configured through its public fields before show(), and hasLoaded starts
        // false for each new instance.
        final AlbumSongsFragment albumSongsFragment = new AlbumSongsFragment();
        albumSongsFragment.albumInfo = albumArtist;
        albumSongsFragment.hasLoaded = false;
        albumSongsFragment.show(requireActivity().getSupportFragmentManager(), albumSongsFragment.getTag());
    }
}

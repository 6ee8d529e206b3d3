/*
 * Displays the device's albums in a RecyclerView, with a text and an image shown instead when
 * there are none. onViewCreated finds the views and submits a MediaStoreLoadTask to the shared
 * background executor. The loaded list is shown by showAlbums$lambda$3, which AlbumUpdateTask
 * runs: it hides the loading animation and installs a new AlbumAdapter. onViewCreated also
 * registers a back-press callback tied to the view's lifecycle, and onModelAction opens an
 * AlbumSongsFragment for a chosen album.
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

import java.util.ArrayList;

import app.adapter.AlbumAdapter;
import app.container.ResolverBase;
import app.music.AlbumArtist;
import app.music.ExecutorHolder;
import app.music.list.ModelCallback;
import app.player.ui.AlbumSongsFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.ui.PlayerView;

public final class AlbumFragment extends Fragment implements ModelCallback {
    public static final /* synthetic */ int $r8$clinit = 0;
    public AlbumAdapter adapter;
    public TextView emptyText;
    public ImageView emptyImage;
    public ArrayList albums = new ArrayList();

    /**
     * Display step for a loaded album list; it changes views, so it must run on the main thread.
     * Whether or not the list is empty, the animation is hidden and a new adapter is installed, so
     * an empty list still gets an empty adapter rather than none. It fails with
     * NullPointerException if the layout lacked either empty-state view.
     */
    public static final void showAlbums$lambda$3(AlbumFragment albumFragment, ArrayList arrayList, LottieAnimationView lottieAnimationView, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(albumFragment, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$arrayList");
        Intrinsics.checkNotNullParameter(lottieAnimationView, "$lottieAnimationView");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        if (arrayList.isEmpty()) {
            View view = albumFragment.emptyText;
            Intrinsics.checkNotNull(view);
            // 0 is View.VISIBLE; the other branch uses 8, View.GONE, so the empty-state views take
            // no space beside a filled list.
            view.setVisibility(0);
            ImageView imageView = albumFragment.emptyImage;
            Intrinsics.checkNotNull(imageView);
            imageView.setVisibility(0);
            TextView textView = albumFragment.emptyText;
            Intrinsics.checkNotNull(textView);
            // Joins a fixed English prefix with the localized Albums string resource.
            textView.setText("There isn't " + albumFragment.getString(R.string.Albums));
            ImageView imageView2 = albumFragment.emptyImage;
            Intrinsics.checkNotNull(imageView2);
            imageView2.setImageResource(R.drawable.ic_music_album_album_svgrepo_com);
        } else {
            View view2 = albumFragment.emptyText;
            Intrinsics.checkNotNull(view2);
            view2.setVisibility(8);
            ImageView imageView3 = albumFragment.emptyImage;
            Intrinsics.checkNotNull(imageView3);
            imageView3.setVisibility(8);
        }
        lottieAnimationView.setVisibility(8);
        // Each call builds a fresh adapter over the given list and keeps it in the field,
        // replacing any previous one.
        AlbumAdapter albumAdapter = new AlbumAdapter(arrayList, albumFragment.getActivity(), albumFragment, true);
        albumFragment.adapter = albumAdapter;
        recyclerView.setAdapter(albumAdapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_album, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Neither lookup is checked here; a missing view only fails later, in showAlbums$lambda$3.
        this.emptyText = (TextView) view.findViewById(R.id.veiw_text);
        this.emptyImage = (ImageView) view.findViewById(R.id.view_image);
        View findViewById = view.findViewById(R.id.animationView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById;
        View findViewById2 = view.findViewById(R.id.list_Album);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        Object lock = ExecutorHolder.LOCK;
        ExecutorHolder from = ResolverBase.getExecutor();
        // Throws if ResolverBase has no executor, whereas FolderFragment skips its load in that
        // case.
        Intrinsics.checkNotNull(from);
        // The task receives this fragment, the animation and the list, the same three inputs that
        // showAlbums$lambda$3 takes.
        MediaStoreLoadTask loadTask = new MediaStoreLoadTask(this, lottieAnimationView, recyclerView, 16);
        from.backgroundExecutor.execute(loadTask);
        PlayerView playerView = new PlayerView(requireContext());
        playerView.setFullscreenButtonClickListener(new FullscreenButtonListener());
        androidx.activity.ComponentActivity activity = requireActivity();
        PageBackCallback callback = new PageBackCallback(this);
        LifecycleOwner owner = getViewLifecycleOwner();
        // Bound to the view lifecycle owner, the callback is active only while the view is started
        // and is removed when the view is destroyed, so recreating the view does not stack
        // callbacks.
        activity.getOnBackPressedDispatcher().addCallback(owner, callback);
    }

    @Override
    public final void onModelAction(AlbumArtist albumArtist) {
        // Both fields are set before show, so they are in place when the dialog is created.
        AlbumSongsFragment albumSongsFragment = new AlbumSongsFragment();
        albumSongsFragment.albumInfo = albumArtist;
        albumSongsFragment.hasLoaded = true;
        albumSongsFragment.show(requireActivity().getSupportFragmentManager(), albumSongsFragment.getTag());
    }
}

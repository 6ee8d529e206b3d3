/*
 * Lists all songs with pull-to-refresh and a multi-select mode. onViewCreated creates an empty
 * SongAdapter2 and starts a MediaStoreLoadTask in the background. refreshSongs applies the first
 * result by attaching the adapter and enabling pull-to-refresh, and updateSongs applies later
 * reloads started by onRefresh. selectedSongs, each Music's check flag and actionMode are kept in
 * step: check is 1 for picked songs, the action-mode title shows the count, and the mode ends when
 * the last song is deselected. A long press outside selection mode starts MusicService playback
 * from the pressed position.
 */
package app.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.raldafen.playmediaplayer.MusicService;
import com.raldafen.playmediaplayer.R;

import app.collections.SongsResult;
import app.container.ResolverBase;
import app.music.ExecutorHolder;
import app.music.Music;
import app.music.list.SongAdapter2;
import app.music.list.SongMenuListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

public final class SongsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, SongMenuListener {

    public TextView searchText;
    /**
     * View with id search_View; both refresh paths hide it, and getMissingView exposes it.
     */
    public View missingView;
    /**
     * Empty-state view, shown only when a loaded list has no songs.
     */
    public View emptyView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Null when the fragment had no activity in onViewCreated; every use here checks for that.
     */
    public SongAdapter2 adapter;

    public int pendingProgress = 0;
    /**
     * Non-null while the contextual selection mode is open. It is set from startActionMode and in
     * SelectionActionCallback.onCreateActionMode, and cleared in onDestroyActionMode.
     */
    public android.view.ActionMode actionMode;

    /**
     * Songs picked in selection mode, in the order they were picked.
     */
    public final ArrayList selectedSongs = new ArrayList();

    /**
     * Full song list; this is also the list sent to MusicService for playback.
     */
    public final ArrayList songs = new ArrayList();

    public final SelectionActionCallback actionCallback = new SelectionActionCallback(this);

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_one, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        final java.util.ArrayList selected = this.selectedSongs;
        final android.view.ActionMode mode = this.actionMode;
        // Leaving the page closes selection mode, which runs onDestroyActionMode and redraws the
        // list; the selection list is then emptied.
        if (mode != null) {
            if (!(mode == null)) {
                mode.finish();
            }
        }
        selected.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        final LottieAnimationView animationView = view.findViewById(R.id.animationView);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerview_one);
        this.missingView = view.findViewById(R.id.search_View);
        this.searchText = view.findViewById(R.id.text_search);
        this.emptyView = view.findViewById(R.id.view_empyt_fragment_one);
        this.swipeRefresh = view.findViewById(R.id.swipe);
        final FragmentActivity activity = getActivity();
        SongAdapter2 adapter;
        if (activity != null) {
            final ArrayList list = new ArrayList();
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Starts empty, and the loaded songs arrive later through refreshSongs.
            adapter = new SongAdapter2(list, this, fragmentManager, activity, 0);
        } else {
            adapter = null;
        }
        this.adapter = adapter;
        // The loading animation stays visible until refreshSongs hides it.
        animationView.setVisibility(View.VISIBLE);
        final ExecutorHolder executorHolder = ResolverBase.getExecutor();
        if (executorHolder != null) {
            final Executor backgroundExecutor = executorHolder.backgroundExecutor;
            if (backgroundExecutor != null) {
                // Started only if both the holder and its executor exist; otherwise the list stays
                // empty and the animation keeps showing.
                backgroundExecutor.execute(new MediaStoreLoadTask(this, animationView, recyclerView, 18));
            }
        }
        final androidx.activity.ComponentActivity componentActivity = requireActivity();
        final PageBackCallback callback = new PageBackCallback(this);
        final LifecycleOwner owner = getViewLifecycleOwner();
        // Bound to the view lifecycle, so it is removed when the view is destroyed.
        componentActivity.getOnBackPressedDispatcher().addCallback(owner, callback);
    }

    /**
     * Handles the row's options control. With no mode open, it starts selection with this song as
     * the only pick. With a mode open, it toggles the song. For example, with two songs picked,
     * tapping a third sets the title to "Select  3", and deselecting down to zero finishes the
     * mode.
     */
    @Override
    public final void onOptionsClick(final Music music, final ArrayList list,
                                      final View view) {
        final ActionMode mode = this.actionMode;
        final ArrayList selected = this.selectedSongs;
        Integer color = null;
        if (mode == null) {
            // Start the contextual action mode with this song as the first selection
            final Activity activity = getActivity();
            this.actionMode = activity != null ? activity.startActionMode(actionCallback) : null;
            // A fresh mode always starts from an empty selection.
            selected.clear();
            music.check = 1;
            final Context context = getActivity();
            if (context != null) {
                final Resources resources = context.getResources();
                if (resources != null) {
                    color = resources.getColor(R.color.colorprime_select);
                }
            }
            view.setBackgroundColor(color);
            selected.add(music);
            final ActionMode titled = this.actionMode;
            if (titled != null) {
                titled.setTitle(getString(R.string.Select) + "  " + selected.size());
            }
            final ActionMode current = this.actionMode;
            if (current != null) {
                current.invalidate();
            }
        } else if (music.check == 0) {
            // Select
            selected.add(music);
            music.check = 1;
            final ActionMode titled = this.actionMode;
            if (titled != null) {
                titled.setTitle(getString(R.string.Select) + "  " + selected.size());
            }
            final ActionMode current = this.actionMode;
            if (current != null) {
                current.invalidate();
            }
            final Context context = getActivity();
            if (context != null) {
                final Resources resources = context.getResources();
                if (resources != null) {
                    color = resources.getColor(R.color.colorprime_select);
                }
            }
            view.setBackgroundColor(color);
        } else {
            // Deselect
            selected.remove(music);
            music.check = 0;
            final ActionMode titled = this.actionMode;
            if (titled != null) {
                titled.setTitle(getString(R.string.Select) + "  " + selected.size());
            }
            final ActionMode current = this.actionMode;
            if (current != null) {
                current.invalidate();
            }
            final Context context = getActivity();
            if (context != null) {
                final Resources resources = context.getResources();
                if (resources != null) {
                    color = resources.getColor(R.color.white);
                }
            }
            view.setBackgroundColor(color);
            // The last deselection closes the mode, which also redraws the list through
            // onDestroyActionMode.
            if (selected.isEmpty()) {
                final ActionMode finish = this.actionMode;
                if (finish != null) {
                    finish.finish();
                }
            }
        }
    }

    @Override
    public final void onItemLongPress(Music music, int index, ArrayList list, View view, final int position) {
        // Acts as a selection toggle only while a mode is open with at least one pick; otherwise
        // it starts playback.
        if (!selectedSongs.isEmpty() && actionMode != null) {
            if (music.check != 0) {
                // Deselect
                selectedSongs.remove(music);
                music.check = 0;
                if (actionMode != null) {
                    actionMode.setTitle(getString(R.string.Select) + "  " + selectedSongs.size());
                }
                final ActionMode action = this.actionMode;
                if (action != null) {
                    action.invalidate();
                }

                final Resources res = getActivity() != null ? getActivity().getResources() : null;
                final int white = res.getColor(R.color.white);
                view.setBackgroundColor(white);

                if (selectedSongs.isEmpty()) {
                    final ActionMode finish = this.actionMode;
                    if (finish != null) {
                        finish.finish();
                    }
                }
            } else {
                // Select
                selectedSongs.add(music);
                music.check = 1;
                final ActionMode actionMode = this.actionMode;
                if (actionMode != null) {
                    actionMode.setTitle(getString(R.string.Select) + "  " + selectedSongs.size());
                }
                final ActionMode action = this.actionMode;
                if (action != null) {
                    action.invalidate();
                }

                final Resources res = getActivity() != null ? getActivity().getResources() : null;
                final int selectColor = res.getColor(R.color.colorprime_select);
                view.setBackgroundColor(selectColor);
            }
        } else {
            // Playback is handed to MusicService. The intent carries the pressed position, the
            // whole songs list as parcelables, and the action "start".
            final Intent intent = new Intent(getActivity(), MusicService.class);
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("array", songs);
            intent.setAction("start");

            if (getActivity() != null) {
                getActivity().startService(intent);
            }
        }
    }

    public final View getMissingView() {
        return missingView;
    }

    /**
     * Applies a reload by replacing songs entirely (clear, then addAll) and pushing the new list
     * to the adapter. It does not touch the animation, the RecyclerView or the refresh listener,
     * so it depends on refreshSongs having attached the adapter first.
     */
    public static void updateSongs(SongsResult result, SongsFragment fragment) {
        if (((ArrayList) result.songs).isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
        fragment.getMissingView().setVisibility(View.GONE);
        fragment.songs.clear();
        fragment.songs.addAll((Collection) result.songs);
        if (fragment.adapter != null) {
            fragment.adapter.updateSongs((ArrayList) result.songs);
        }
    }

    /**
     * Applies the first load. songs is appended to, not cleared, so songs is expected to still be
     * empty, as it is right after construction.
     */
    public static void refreshSongs(
        ArrayList arrayList,
        final LottieAnimationView lottieAnimationView,
        SongsFragment fragment,
        RecyclerView recyclerView
    ) {
        final boolean empty = arrayList.isEmpty();
        lottieAnimationView.setVisibility(View.GONE);
        View v = fragment.emptyView;
        if (empty) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
        fragment.getMissingView().setVisibility(View.GONE);
        // Pull-to-refresh is enabled only at this point, so onRefresh cannot run before the first
        // load has been applied.
        fragment.swipeRefresh.setOnRefreshListener(fragment);
        fragment.songs.addAll(arrayList);
        if (fragment.adapter != null) {
            fragment.adapter.updateSongs(arrayList);
        }
        // The adapter is attached only after it holds the songs; a null adapter leaves the list
        // blank.
        recyclerView.setAdapter(fragment.adapter);
    }

    /**
     * Pull-to-refresh: reads the songs again in the background, hands them to SongsUpdateTask on
     * the main thread and then stops the spinner.
     */
    @Override
    public final void onRefresh() {
        // Obtained on the main thread before the background work starts; requireContext throws if
        // the fragment is detached.
        final Context context = requireContext().getApplicationContext();
        final ExecutorHolder executorHolder = ResolverBase.getExecutor();
        executorHolder.backgroundExecutor.execute(() -> {
            final SongsResult result = new SongsResult(MediaStoreLoadTask.loadSongs(context));
            // The two main-thread tasks are queued one after the other, so the list update is
            // submitted before the spinner is stopped.
            executorHolder.mainExecutor.execute(new SongsUpdateTask(result, this, 0));
            executorHolder.mainExecutor.execute(() -> this.swipeRefresh.setRefreshing(false));
        });
    }
}

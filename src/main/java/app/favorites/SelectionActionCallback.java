/*
 * Drives the contextual action bar that SongsFragment opens for multi-selection. Creating the mode
 * inflates the contextual menu and stores the mode in the fragment. The love item queues one
 * background SwitchRunnable per selected song and then closes the mode. Closing the mode clears
 * the fragment's mode reference and redraws the song list.
 */
package app.favorites;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.raldafen.playmediaplayer.R;

import app.container.ResolverBase;
import app.dispatch.SwitchRunnable;
import app.music.ExecutorHolder;
import app.music.Music;
import app.music.list.SongAdapter2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SelectionActionCallback implements android.view.ActionMode.Callback {
    public final SongsFragment fragment;

    public SelectionActionCallback(SongsFragment songsFragment) {
        this.fragment = songsFragment;
    }

    @Override
    public final boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
        boolean z = false;
        // Only this item is handled; any other item returns false and is left to default handling.
        if (item.getItemId() == R.id.add_love_menu) {
            try {
                SongAdapter2 songAdapter2 = fragment.adapter;
                if (songAdapter2 != null) {
                    // Redraws the adapter from the full song list before the selection is
                    // processed.
                    songAdapter2.updateSongs(fragment.songs);
                }
                for (Music music : (ArrayList<Music>) fragment.selectedSongs) {
                    ExecutorHolder executorHolder = ResolverBase.getExecutor();
                    if (executorHolder != null) {
                        Executor executor = executorHolder.backgroundExecutor;
                        if (executor != null) {
                            // Each selected song gets its own background task built from the
                            // fragment and the song. If the executor holder or its executor is
                            // null, the song is skipped with no error.
                            executor.execute(new SwitchRunnable(fragment, 29, music));
                        }
                    }
                }
                // Finishing after the loop triggers onDestroyActionMode, which clears
                // fragment.actionMode and refreshes the adapter again.
                mode.finish();
            } catch (RuntimeException e) {
                Log.e("TAG", "onActionItemClicked: ");
            }
            z = true;
        }
        return z;
    }

    @Override
    public final boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual, menu);
        // Stored here as well as from the return value of startActionMode, so the fragment already
        // sees the mode while it is being created.
        fragment.actionMode = mode;
        mode.invalidate();
        return true;
    }

    @Override
    public final void onDestroyActionMode(android.view.ActionMode mode) {
        fragment.actionMode = null;
        final SongAdapter2 adapter = fragment.adapter;
        if (adapter != null) {
            adapter.updateSongs(fragment.songs);
        }
    }

    @Override
    public final boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
        return true;
    }
}

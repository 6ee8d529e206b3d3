/*
 * Defers SongsFragment.updateSongs, the reload path that replaces the whole song list, as a
 * Runnable; onRefresh queues it on the main executor.
 */
package app.favorites;

import app.collections.SongsResult;

public final class SongsUpdateTask implements Runnable {

    public final SongsResult holder;
    public final SongsFragment fragment;

    public SongsUpdateTask(SongsResult songsResult, SongsFragment songsFragment, int index) {
        this.index = index;
        this.holder = songsResult;
        this.fragment = songsFragment;
    }

    @Override
    public final void run() {
        int i = this.index;
        SongsFragment songsFragment = this.fragment;
        // Touches views, so this must run on the main thread.
        SongsFragment.updateSongs(holder, songsFragment);
    }

    public final int index;
}

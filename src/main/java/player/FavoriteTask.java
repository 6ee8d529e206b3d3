/*
 * Runs a favorite lookup or toggle for the song at a list position against the play DAO, then
 * posts a PlayerUiTask to the holder's main executor to update the heart icon. Action 0 only
 * checks membership and posts code 1 when the song is stored or 2 when it is not; any other action
 * removes a stored song and posts 3, or inserts a copy and posts 4. Songs are matched by title
 * through findByCreationDate and deleteByCreationDate. Runtime failures are logged and end the
 * task with no UI update.
 */
package player;

import android.util.Log;

import app.music.ExecutorHolder;
import app.music.Music;
import app.music.MusicDao;
import app.container.ResolverBase;

import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class FavoriteTask implements Runnable {
    /**
     * 0 selects the membership check; every other value selects the toggle.
     */
    public final int action;
    public final PlayerControls controls;
    /**
     * Index into controls.songs; an out-of-range value throws inside the try blocks and is only
     * logged.
     */
    public final int position;

    public FavoriteTask(PlayerControls playerControls, int position, int action) {
        this.action = action;
        this.controls = playerControls;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        int position = this.position;
        PlayerControls playerControls = this.controls;
        Music music = null;
        switch (action) {
            case 0:
                try {
                    Data_name data_name = playerControls.database;
                    if (data_name != null) {
                        MusicDao playDao = data_name.getPlayDao();
                        if (playDao != null) {
                            // A null database or DAO leaves music null, so the check reports the
                            // song as not stored.
                            music = playDao.findByCreationDate(((Music) playerControls.songs.get(position)).title);
                        }
                    }
                    if (music != null) {
                        Object obj = ExecutorHolder.LOCK;
                        ExecutorHolder holder = ResolverBase.getExecutor();
                        // Throws NullPointerException when no executor holder is available; the
                        // catch below logs it, so no icon update is posted.
                        Intrinsics.checkNotNull(holder);
                        Executor executor = holder.mainExecutor;
                        executor.execute(new PlayerUiTask(playerControls, 1));
                        return;
                    }
                    Object obj2 = ExecutorHolder.LOCK;
                    ExecutorHolder holder2 = ResolverBase.getExecutor();
                    Intrinsics.checkNotNull(holder2);
                    Executor executor2 = holder2.mainExecutor;
                    executor2.execute(new PlayerUiTask(playerControls, 2));
                    return;
                } catch (RuntimeException e) {
                    Log.e("TAG", "checkLove: ", e);
                    return;
                }
            default:
                RuntimeException e;
                try {
                    Data_name data_name2 = playerControls.database;
                    if (data_name2 != null) {
                        MusicDao playDao2 = data_name2.getPlayDao();
                        if (playDao2 != null) {
                            music = playDao2.findByCreationDate(((Music) playerControls.songs.get(position)).title);
                        }
                    }
                } catch (RuntimeException e3) {
                    e = e3;
                    Log.e("TAG", "onClick: ", e);
                    return;
                }
                // Read again for the write step; if it is null, the insert path's checkNotNull
                // throws and the toggle is only logged.
                Data_name data_name2 = playerControls.database;
                try {
                    // A stored match means the toggle removes it; the delete is skipped if the
                    // song entry or its title is null, yet code 3 is still posted.
                    if (music != null) {
                        Music music2 = (Music) playerControls.songs.get(position);
                        if (music2 != null) {
                            String creationDate = music2.title;
                            if (creationDate != null) {
                                Intrinsics.checkNotNull(data_name2);
                                MusicDao playDao3 = data_name2.getPlayDao();
                                if (playDao3 != null) {
                                    playDao3.deleteByCreationDate(creationDate);
                                }
                            }
                        }
                        Object obj3 = ExecutorHolder.LOCK;
                        ExecutorHolder holder3 = ResolverBase.getExecutor();
                        Intrinsics.checkNotNull(holder3);
                        Executor executor3 = holder3.mainExecutor;
                        executor3.execute(new PlayerUiTask(playerControls, 3));
                        return;
                    }
                    // The insert path builds a new Music from the current song's fields rather
                    // than storing the list's own object.
                    Music music3 = new Music(((Music) playerControls.songs.get(position)).title, ((Music) playerControls.songs.get(position)).duration, ((Music) playerControls.songs.get(position)).id, ((Music) playerControls.songs.get(position)).data, ((Music) playerControls.songs.get(position)).type, ((Music) playerControls.songs.get(position)).check, ((Music) playerControls.songs.get(position)).artistName, ((Music) playerControls.songs.get(position)).artwork, ((Music) playerControls.songs.get(position)).position, 128);
                    Intrinsics.checkNotNull(data_name2);
                    MusicDao playDao4 = data_name2.getPlayDao();
                    if (playDao4 != null) {
                        playDao4.insertMusic(music3);
                    }
                    Object obj4 = ExecutorHolder.LOCK;
                    ExecutorHolder holder4 = ResolverBase.getExecutor();
                    Intrinsics.checkNotNull(holder4);
                    Executor executor4 = holder4.mainExecutor;
                    executor4.execute(new PlayerUiTask(playerControls, 4));
                    return;
                } catch (RuntimeException e2) {
                    e = e2;
                }
                // Reached only when the write step threw; the icon is left unchanged.
                Log.e("TAG", "onClick: ", e);
                return;
        }
    }
}

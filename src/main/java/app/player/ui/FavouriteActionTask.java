/*
 * Adds the dialog's song to the favourites store or removes it, as a two-step chain on the
 * background executor. Action 0 looks the song up by title through the DAO and queues a new task
 * for whichever change is needed. Both steps read the dialog's dataName and song.
 */
package app.player.ui;

import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;

import app.music.ExecutorHolder;

import app.music.Music;
import app.music.MusicDao;
import app.container.ResolverBase;

// Action 0 checks whether the song is a favourite and posts action 1 (remove it) or 2 (add it).
public final class FavouriteActionTask implements Runnable {
    public final int action;
    public final MoreOptionsDialog dialog;

    public FavouriteActionTask(MoreOptionsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int i = this.action;
        MoreOptionsDialog moreOptionsDialog = this.dialog;
        if (i == 0) {
            Data_name dataName = moreOptionsDialog.dataName;
            // A missing dataName or DAO counts as not found, which queues the add step.
            MusicDao playDao = dataName != null ? dataName.getPlayDao() : null;
            // The song must be non-null here, as its title is read directly.
            Music favourite = playDao != null ? playDao.findByCreationDate(moreOptionsDialog.song.title) : null;
            ExecutorHolder syncLock;
            FavouriteActionTask task;
            if (favourite != null) {
                Object executorsCompanion = ExecutorHolder.LOCK;
                syncLock = ResolverBase.getExecutor();
                task = new FavouriteActionTask(moreOptionsDialog, 1);
            } else {
                Object executorsCompanion = ExecutorHolder.LOCK;
                syncLock = ResolverBase.getExecutor();
                task = new FavouriteActionTask(moreOptionsDialog, 2);
            }
            // Both follow-up steps go to the background executor, so the DAO write also stays off
            // the main thread.
            syncLock.backgroundExecutor.execute(task);
        } else if (i == 1) {
            Music song = moreOptionsDialog.song;
            // Removal is skipped when the song or its title is null, since the title is the key
            // given to deleteByCreationDate.
            if (song != null) {
                String title = song.title;
                if (title != null) {
                    Data_name dataName = moreOptionsDialog.dataName;
                    MusicDao playDao = dataName.getPlayDao();
                    if (playDao != null) {
                        playDao.deleteByCreationDate(title);
                    }
                }
            }
        } else {
            // Any action other than 0 or 1 inserts the whole song.
            Data_name dataName = moreOptionsDialog.dataName;
            MusicDao playDao = dataName.getPlayDao();
            if (playDao != null) {
                playDao.insertMusic(moreOptionsDialog.song);
            }
        }
    }
}

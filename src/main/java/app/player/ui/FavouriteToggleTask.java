/*
 * Sets the heart icon and its label in MoreOptionsDialog to match whether the current song is a
 * favourite. The three-argument constructor creates the lookup step, action 0, which queries the
 * DAO by the song's title. That step posts action 1 or 2 to the main executor, where views may be
 * touched. The icon and label travel in Ref.ObjectRef holders whose element fields must already
 * hold an ImageView and a TextView by the time step 1 or 2 runs.
 */
package app.player.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;
import com.raldafen.playmediaplayer.R;

import app.music.ExecutorHolder;

import kotlin.jvm.internal.Ref;

import app.music.Music;
import app.music.MusicDao;
import app.container.ResolverBase;

// Action 0 checks whether the song is a favourite and posts action 1 (favourite) or 2 (not favourite),
// which update the heart icon and its label.
public final class FavouriteToggleTask implements Runnable {
    public final int action;
    /**
     * Holds the heart ImageView; its element is read only in steps 1 and 2.
     */
    public final Ref.ObjectRef loveIconRef;
    public final MoreOptionsDialog dialog;
    /**
     * Holds the TextView that labels the heart.
     */
    public final Ref.ObjectRef loveTextRef;

    public FavouriteToggleTask(Ref.ObjectRef loveIconRef, MoreOptionsDialog dialog, Ref.ObjectRef loveTextRef, int action) {
        this.action = action;
        this.loveIconRef = loveIconRef;
        this.dialog = dialog;
        this.loveTextRef = loveTextRef;
    }

    @Override
    public final void run() {
        int action = this.action;
        if (action == 0) {
            MoreOptionsDialog dialog = this.dialog;
            Ref.ObjectRef loveIconRef = this.loveIconRef;
            Ref.ObjectRef text_love = this.loveTextRef;
            Data_name dataName = dialog.dataName;
            // With no dataName or DAO the song counts as not a favourite, so step 2 shows the
            // empty heart.
            MusicDao playDao = dataName != null ? dataName.getPlayDao() : null;
            // Needs a non-null song, since its title is read directly.
            Music findByCreationDate = playDao != null ? playDao.findByCreationDate(dialog.song.title) : null;
            ExecutorHolder syncLock;
            FavouriteToggleTask task;
            if (findByCreationDate != null) {
                Object executorsCompanion = ExecutorHolder.LOCK;
                syncLock = ResolverBase.getExecutor();
                task = new FavouriteToggleTask(loveIconRef, dialog, text_love, 1);
            } else {
                Object executorsCompanion = ExecutorHolder.LOCK;
                syncLock = ResolverBase.getExecutor();
                task = new FavouriteToggleTask(loveIconRef, dialog, text_love, 2);
            }
            // The view updates go to the main executor because Android views may be changed only
            // on the UI thread.
            syncLock.mainExecutor.execute(task);
        } else if (action == 1) {
            Ref.ObjectRef loveIconRef = this.loveIconRef;
            Fragment fragment = this.dialog;
            Ref.ObjectRef text_love2 = this.loveTextRef;
            ImageView loveIcon = (ImageView) loveIconRef.element;
            FragmentActivity activity = fragment.getActivity();
            // A dialog closed before the lookup ended has no activity and nothing to update.
            if (activity == null) {
                return;
            }
            // A song found in favourites gets ic_heart_full_not and the unFavourite text.
            loveIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_heart_full_not));
            ((TextView) text_love2.element).setText(fragment.getString(R.string.unFavourite));
        } else {
            Ref.ObjectRef loveIconRef = this.loveIconRef;
            Fragment fragment = this.dialog;
            Ref.ObjectRef text_love3 = this.loveTextRef;
            ImageView loveIcon = (ImageView) loveIconRef.element;
            FragmentActivity activity = fragment.getActivity();
            // The same detached-dialog guard as step 1 applies here.
            if (activity == null) {
                return;
            }
            // A song not in favourites gets ic_heart_not and the add_FAV label.
            loveIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_heart_not));
            ((TextView) text_love3.element).setText(fragment.getString(R.string.add_FAV));
        }
    }

    /**
     * Always builds the lookup step, action 0, which decides between steps 1 and 2.
     */
    public FavouriteToggleTask(MoreOptionsDialog dialog, Ref.ObjectRef loveIconRef, Ref.ObjectRef loveTextRef) {
        action = 0;
        this.dialog = dialog;
        this.loveIconRef = loveIconRef;
        this.loveTextRef = loveTextRef;
    }
}

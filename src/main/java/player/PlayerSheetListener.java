package player;

import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.raldafen.playmediaplayer.MainActivity;
import com.raldafen.playmediaplayer.MusicService;


/**
 * MainActivity's listener on the bound service's player: each item transition, each play/pause
 * change and each playback state change (a song loaded, a seek done) refreshes the player sheet.
 */
public final class PlayerSheetListener implements Player.Listener {
    public final MainActivity activity;

    public PlayerSheetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        refresh();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        refresh();
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        refresh();
    }

    /**
     * Shows the sheet and refreshes it from the player: the queue from the service, title and
     * progress, the play/pause and repeat icons, and the favourite state of the current song.
     */
    public final void refresh() {
        MainActivity activity = this.activity;
        PlayerControls controls = activity.playerControls;
        MusicService service = activity.musicService;
        if (controls == null || service == null || activity.player == null || activity.player.getMediaItemCount() == 0) {
            return;
        }
        controls.songs = service.musicArray;
        controls.binding.playerLayout.root.setVisibility(View.VISIBLE);
        controls.updateProgress();
        controls.updatePlayPauseIcon(activity.player.isPlaying());
        controls.updateRepeatIcon();
        controls.checkLoveStatus();
    }
}

package player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.raldafen.playmediaplayer.MainActivity;
import com.raldafen.playmediaplayer.MusicService;



/**
 * MainActivity's connection to MusicService (bound in onResume, unbound in onPause). On connect the
 * activity keeps the service and its player, the player sheet gets the player and the queue, and
 * the activity's listener follows the player from then on.
 */
public final class MusicServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public MusicServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        MainActivity activity = this.activity;
        MusicService service = ((LocalBinder) binder).service;
        activity.musicService = service;
        activity.player = service.localPlayer;
        activity.bound = true;
        PlayerControls controls = activity.playerControls;
        if (controls == null || activity.player == null) {
            return;
        }
        controls.exoPlayer = activity.player;
        controls.songs = service.musicArray;
        // onPause stopped the one-second refresh (tracking set); it starts again from here, with
        // no task left over from before.
        controls.handler.removeCallbacksAndMessages(null);
        controls.tracking = false;
        controls.progressReady = true;
        PlayerSheetListener listener = new PlayerSheetListener(activity);
        activity.playbackListener = listener;
        activity.player.addListener(listener);
        listener.refresh();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.activity.bound = false;
    }
}

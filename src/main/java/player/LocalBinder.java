/*
 * Binder whose public field hands a MusicService instance to whoever receives this binder.
 */
package player;

import android.os.Binder;

import com.raldafen.playmediaplayer.MusicService;

public final class LocalBinder extends Binder {
    public final MusicService service;

    public LocalBinder(MusicService service) {
        this.service = service;
    }

}

/*
 * Ties Media3's notification lifecycle to a MusicService. A posted ongoing notification promotes
 * the service to the foreground, and any cancelled notification stops the service, whether or not
 * the user dismissed it. Both callbacks dereference service, so the no-argument constructor
 * requires setting that field before notifications arrive.
 */
package player;

import android.app.Notification;

import com.raldafen.playmediaplayer.MusicService;

import androidx.media3.ui.PlayerNotificationManager;

public final class MusicServiceHolder implements PlayerNotificationManager.NotificationListener {
    public MusicService service;
    public MusicServiceHolder(MusicService service) {
        this.service = service;
    }
    public MusicServiceHolder() {
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        // An ongoing notification (playing) keeps the service in the foreground.
        if (ongoing) {
            service.startForeground(notificationId, notification);
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        service.stopSelf();
    }
}

package player;

import com.raldafen.playmediaplayer.MusicService;

import notification.NotificationCallbacks;

/**
 * Holds a service reference for notification callbacks. After the no-argument constructor, service
 * stays null until assigned.
 */
public final class MusicServiceHolder implements NotificationCallbacks {
    public MusicService service;
    public MusicServiceHolder(MusicService service) {
        this.service = service;
    }
    public MusicServiceHolder() {
    }
}

package player;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerNotificationManager;

import com.bumptech.glide.Glide;
import com.raldafen.playmediaplayer.MusicService;

/**
 * The notification's description adapter: title and artist of the current item, a content
 * intent that opens MainActivity, and the artwork loaded with Glide and handed over later.
 */
public final class NotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
    public final MusicService service;

    public NotificationDescriptionAdapter(MusicService service) {
        this.service = service;
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        return player.getMediaMetadata().title;
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        Intent intent = new Intent().setClassName(service, "com.raldafen.playmediaplayer.MainActivity");
        return PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public CharSequence getCurrentContentText(Player player) {
        return player.getMediaMetadata().artist;
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        // No bitmap now: Glide loads the artwork and the target hands it to the callback.
        Uri artworkUri = player.getMediaMetadata().artworkUri;
        if (artworkUri != null) {
            Glide.with(service).asBitmap().load(artworkUri).into(new BitmapTarget(callback));
        }
        return null;
    }
}

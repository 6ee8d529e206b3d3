/*
 * Starts MusicService with the intents the song lists send (an action, a "position" extra and a
 * list of Music under "array") and watches the service's ExoPlayer. The player works on its own
 * thread, so runUntil advances the main looper in 10 ms steps while also sleeping in real time.
 * The tests cover the start action, the media-style foreground notification with its session, and
 * the change action that swaps the queue. A test that destroys the service itself clears the
 * field, so tearDown does not destroy it twice.
 */
package com.raldafen.playmediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;


import app.music.Music;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import mediastore.MediaStoreProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Playing a song, the notification and the session on the service side: MusicService started as the song lists start it. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    /**
     * The application context builds the service intents, the extra player and the sessions.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by start; null before any start and after a test destroys the service itself.
     */
    private ServiceController<MusicService> controller;

    @Before
    public void registerMediaStore() {
        // Registered before every test, so the service's media queries have a provider to reach.
        MediaStoreProvider.register();
    }

    @After
    public void destroyService() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** A song of the stand-in's catalogue, as the song lists build it. */
    private static Music song(int id, String title, String artist, int album) {
        // The id goes into the audio content URI and the album number into the album-art URI, so
        // songs of one album share art; the other arguments are the same for every song.
        return new Music(title, 0, id, "content://media/external_primary/audio/media/" + id, 2, 0, artist,
                "content://media/external_primary/audio/albumart/" + album, 0, 640);
    }

    private Intent intent(String action, int position, Music... songs) {
        // Each call builds a fresh list, so a test's later commands do not share a list with its
        // earlier ones.
        return new Intent(context, MusicService.class).setAction(action).putExtra("position", position)
                .putParcelableArrayListExtra("array", new ArrayList<>(Arrays.asList(songs)));
    }

    /** Runs the main looper 10 ms at a time, leaving the player's own thread real time too. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 5000 rounds, which is 50 s of looper clock and at least 10 s of real sleep; a
        // condition that never holds fails the assertion instead of hanging the run.
        for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        assertTrue(condition.getAsBoolean());
    }

    private ExoPlayer start(Intent intent) throws InterruptedException {
        // Create, then startCommand with flags 0 and start id 1, delivers the intent to
        // onStartCommand as a first start would.
        controller = Robolectric.buildService(MusicService.class, intent).create().startCommand(0, 1);
        ExoPlayer player = controller.get().localPlayer;
        // Returns only once playback is really running, so the tests see the queue fully set.
        runUntil(player::isPlaying);
        return player;
    }

    @Test
    public void startPlaysTheChosenSong() throws InterruptedException {
        ExoPlayer player = start(intent("start", 1, song(1, "Morning Light", "Ana Reyes", 1),
                song(2, "Night Drive", "Ana Reyes", 1)));

        // Position 1 of a two-song list makes the second song current.
        assertEquals(2, player.getMediaItemCount());
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertTrue(player.isPlaying());
        assertTrue(controller.get().isStarted);
    }

    @Test
    public void playingPostsMediaNotificationInForegroundWithSession() throws InterruptedException {
        start(intent("start", 0, song(3, "River Song", "Ben Okafor", 2)));
        MusicService service = controller.get();

        // The foreground notification comes after playback starts, so the test waits for it as
        // well.
        runUntil(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("River Song", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The template name shows the notification uses the platform's MediaStyle.
        assertEquals("android.app.Notification$MediaStyle", notification.extras.getString(Notification.EXTRA_TEMPLATE));
        // Exactly one notification is posted, the foreground one.
        assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // The service's session holds the session id, so a second session with it is refused until
        // the service is destroyed.
        ExoPlayer other = new ExoPlayer.Builder(context).build();
        // Building a session with the default id while the service's session lives throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new MediaSession.Builder(context, other).build());
        controller.destroy();
        controller = null;
        // Once the service is destroyed the same build succeeds; the session and the extra player
        // are then released.
        new MediaSession.Builder(context, other).build().release();
        other.release();
    }

    @Test
    public void changeSwapsQueueKeepingPositionAndPause() throws InterruptedException {
        Music first = song(1, "Morning Light", "Ana Reyes", 1);
        Music second = song(2, "Night Drive", "Ana Reyes", 1);
        ExoPlayer player = start(intent("start", 1, first, second));
        // Pausing and seeking to 700 ms, then waiting until the player is ready there, gives the
        // change command a settled state to keep.
        player.pause();
        player.seekTo(700);
        runUntil(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentPosition() == 700);

        // The new list puts a new song first, so the song that was current at index 1 is now at
        // index 2, which is the position sent; start id 2 marks a second command to the same
        // service.
        controller.withIntent(intent("change", 2, song(4, "Untitled Demo", "unknown", 2), first, second))
                .startCommand(0, 2);
        runUntil(() -> player.getPlaybackState() == Player.STATE_READY);

        // The queue holds three items, the current one is still the same song at its new index 2,
        // its position stays 700 ms, and it stays paused.
        assertEquals(3, player.getMediaItemCount());
        assertEquals(2, player.getCurrentMediaItemIndex());
        assertEquals(700, player.getCurrentPosition());
        assertFalse(player.getPlayWhenReady());
    }
}

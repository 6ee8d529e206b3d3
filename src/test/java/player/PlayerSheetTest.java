/*
 * Plays songs from the songs page of MainActivity, launched and bound to MusicService through
 * MainScreen, and checks the player sheet against the service's ExoPlayer. The checks cover
 * visibility, titles, the play and pause icons, expanding and collapsing, next and previous, the 5
 * s skips, repeat, the seek bar, favourite and share, and the once-a-second refresh of position
 * and duration. A tap on a song row yields a start intent that MainScreen captures, and deliver
 * hands it to the service and waits for playback. idleUntil and settle advance the main looper
 * while the player's thread gets real time. pendingRefreshes reads the looper's queue by
 * reflection to count the refresh tasks waiting in it.
 */
package player;

import static app.favorites.MainScreen.column;
import static app.favorites.MainScreen.row;
import static app.favorites.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.raldafen.playmediaplayer.MainActivity;
import com.raldafen.playmediaplayer.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.container.ResolverBase;
import app.favorites.FavoritesFragment;
import app.favorites.MainScreen;
import app.favorites.SongsFragment;
import app.music.Music;
import com.raldafen.playmediaplayer.databinding.PlayerBinding;
import mediastore.MediaStoreProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A song played from the songs page and the player sheet, from MainActivity bound to
 * MusicService; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerSheetTest {
    /**
     * Null until launch or launchWithALongSong runs; tapSong launches with the default catalogue
     * when it is still null.
     */
    private MainActivity activity;
    /**
     * The binding of the player sheet inside the activity's layout.
     */
    private PlayerBinding sheet;

    @After
    public void closeService() {
        MainScreen.close();
    }

    private Player player() {
        // Read on every call, so it always gives the player of the service MainScreen currently
        // holds.
        return MainScreen.service.get().localPlayer;
    }

    private void launch() {
        activity = MainScreen.launch();
        sheet = activity.binding.playerLayout;
    }

    /**
     * Launches with the catalogue and a 12 s song (8 kHz 8-bit mono silence, the catalogue's own
     * format), first in title order, so that +5 s and -5 s land inside it.
     */
    private void launchWithALongSong() throws IOException {
        // A new temporary folder gets a copy of every catalogue file, and the long song is written
        // beside them.
        File dir = Files.createTempDirectory("long").toFile();
        File files = new File(dir, "files");
        Files.createDirectories(files.toPath());
        for (File f : new File(MediaStoreProvider.sourceDir(), "files").listFiles()) {
            Files.copy(f.toPath(), new File(files, f.getName()).toPath());
        }
        // 8000 samples a second for 12 s gives 96000 samples, one byte each at 8 bits mono.
        int samples = 8000 * 12;
        // A 44-byte header followed by the samples; WAV header numbers are little-endian.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 44 + 96000 - 8 = 36 + 96000. The
        // 16-byte fmt chunk gives PCM format 1, 1 channel, 8000 Hz, byte rate 8000 (8000 × 1
        // channel × 1 byte), block align 1 and 8 bits, and the data chunk's size equals the sample
        // count.
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        // Unsigned 8-bit samples are silent at their midpoint, 128.
        while (wav.hasRemaining()) {
            wav.put((byte) 128);
        }
        Files.write(new File(files, "long_song.wav").toPath(), wav.array());
        List<String> rows = MainScreen.catalogue();
        // The catalogue row gives a duration of 12000 ms, which matches the 96000 samples written
        // at 8000 a second.
        rows.add("Long Song,Ana Reyes,First Light,12000,Music,long_song.wav,first_light.png");
        // MainScreen copies the files of the stand-in's source folder, here this one.
        System.setProperty("mediastore.dir", dir.getPath());
        activity = MainScreen.launch(rows);
        sheet = activity.binding.playerLayout;
    }

    /** Sets repeat-one (so the short song stays current) and taps row index of the songs page. */
    private Intent tapSong(int index) {
        // Lazily launches with the default catalogue, so tests that need no special set-up can go
        // straight to a tap.
        if (activity == null) {
            launch();
        }
        activity.findViewById(R.id.add_reply).performClick();
        row(songRows(), index).performClick();
        // The tap's service intent is captured, not delivered; deliver hands it over.
        return MainScreen.startedService();
    }

    private RecyclerView songRows() {
        return MainScreen.list(MainScreen.fragment(activity, SongsFragment.class), R.id.recyclerview_one);
    }

    /** Hands the command to the service as Android would, and lets the player start. */
    private void deliver(Intent command) {
        // Every delivery uses start id 1, whether or not the service was started before.
        MainScreen.service.withIntent(command).startCommand(0, 1);
        // settle runs only after the player really plays, so the sheet has seen the playing state.
        idleUntil(() -> player().isPlaying());
        settle();
    }

    private static void idleUntil(BooleanSupplier condition) {
        // At most 5000 rounds of 10 ms of looper clock, each with 2 ms of real parking, then the
        // condition must hold.
        for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The player's own thread needs real time too, more of it on a busy machine.
            LockSupport.parkNanos(2_000_000);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int icon(ImageView view) {
        // The shadow reports the resource id the drawable was created from, so icons compare
        // directly with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private int sheetState() {
        return activity.playerControls.bottomSheet.getState();
    }

    /** A finger put down on the seek bar at a fraction of its track and lifted there. */
    private static void drag(SeekBar bar, float fraction) {
        // The x coordinate is the left padding plus the fraction of the track width; with no
        // padding and a 200 px bar, 0.5 gives x = 100.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time, with no move in between, make a tap that sets
        // the bar straight to that place.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Half the bar's height keeps the touch inside it.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private List<String> favourites() {
        // The titles shown in the favourites page list.
        return column(MainScreen.list(MainScreen.fragment(activity, FavoritesFragment.class), R.id.fragement_two_recycleview), R.id.title_song);
    }

    /** The once-a-second refreshes waiting on the main looper. */
    private static int pendingRefreshes() {
        int count = 0;
        // The queue is a linked list starting at the private mMessages field, and each message
        // links to the next through its private next field.
        for (Message m = field(Looper.getMainLooper().getQueue(), MessageQueue.class, "mMessages"); m != null; m = field(m, Message.class, "next")) {
            // Only messages whose callback is a PlayerUiTask count, so other work posted to the
            // looper is ignored.
            if (m.getCallback() instanceof PlayerUiTask) {
                count++;
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> type, String name) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            // A failed reflective read becomes an AssertionError, which fails the test.
            throw new AssertionError(e);
        }
    }

    private void pauseActivity() {
        // onPause is called directly through the instrumentation; settle then runs whatever that
        // posted.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        settle();
    }

    private void resumeActivity() {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    @Test
    public void aTappedSongPlaysAndTheSheetShowsItsTitleAndFollowsPlayPause() {
        // Row 2 is tapped; the sheet stays gone until the service plays something.
        Intent start = tapSong(2);
        assertEquals(View.GONE, sheet.root.getVisibility());
        assertEquals("start", start.getAction());
        assertEquals(2, start.getIntExtra("position", -1));
        ArrayList<Music> sent = start.getParcelableArrayListExtra("array");
        // The intent carries the whole page in display order, with the tapped row's index as its
        // position.
        assertEquals(column(songRows(), R.id.title_song), MainScreen.titles(sent));

        deliver(start);
        // Row 2 of the songs page is River Song.
        assertEquals("River Song", player().getMediaMetadata().title.toString());
        assertEquals(View.VISIBLE, sheet.root.getVisibility());
        assertEquals("River Song", text(sheet.titleText));
        // While playing, both play buttons show pause_to_play; after a pause both show
        // play_to_pause.
        assertEquals(R.drawable.pause_to_play, icon(sheet.playBottomIcon));
        assertEquals(R.drawable.pause_to_play, icon(sheet.playTopIcon));

        player().pause();
        settle();
        assertEquals(R.drawable.play_to_pause, icon(sheet.playBottomIcon));
        assertEquals(R.drawable.play_to_pause, icon(sheet.playTopIcon));
    }

    @Test
    public void thePlayerSheetExpandsCollapsesAndItsControlsActOnThePlayer() throws IOException {
        launchWithALongSong();
        // The long song is first in the list, so row 0 plays it.
        deliver(tapSong(0));
        sheet.collapsedBar.performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState());
        assertEquals(View.VISIBLE, sheet.fullPlayer.getVisibility());
        assertEquals("Long Song", text(sheet.titleLabel));
        sheet.downBottomsheet.performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState());
        // Collapsing the sheet makes the full player invisible rather than gone.
        assertEquals(View.INVISIBLE, sheet.fullPlayer.getVisibility());
        sheet.collapsedBar.performClick();
        settle();

        // Play/pause, next and previous.
        sheet.playTopIcon.performClick();
        settle();
        // The top play button pauses, which clears playWhenReady, and a second click plays again.
        assertFalse(player().getPlayWhenReady());
        assertEquals(R.drawable.play_to_pause, icon(sheet.playTopIcon));
        sheet.playTopIcon.performClick();
        idleUntil(() -> player().isPlaying());
        sheet.playNextTop.performClick();
        settle();
        // Next goes to index 1, Morning Light, and previous returns to index 0.
        assertEquals(1, player().getCurrentMediaItemIndex());
        assertEquals("Morning Light", text(sheet.titleLabel));
        sheet.playBackTop.performClick();
        settle();
        assertEquals(0, player().getCurrentMediaItemIndex());

        // +5 s and -5 s from where the player stands.
        player().pause();
        // Paused so the position does not move: 300 + 5000 = 5300 ms, then back to 300, both
        // inside the 12 s song.
        player().seekTo(300);
        sheet.next5SecoundTom.performClick();
        assertEquals(5300, player().getCurrentPosition());
        sheet.back5SecoundTom.performClick();
        assertEquals(300, player().getCurrentPosition());
        settle();

        // Repeat: one, off, one again.
        sheet.repeatIcon.performClick();
        // Repeat starts as one, set by tapSong; the first click turns it off with the ic_repeat_
        // icon, the second sets one again with ic_repeat.
        assertEquals(Player.REPEAT_MODE_OFF, player().getRepeatMode());
        assertEquals(R.drawable.ic_repeat_, icon(sheet.repeatIcon));
        sheet.repeatIcon.performClick();
        assertEquals(Player.REPEAT_MODE_ONE, player().getRepeatMode());
        assertEquals(R.drawable.ic_repeat, icon(sheet.repeatIcon));

        // The seek bar: a paused song stays paused, a playing one plays on, both from the new place.
        drag(sheet.seekBar, 0.5f);
        // The bar's progress, the player's position and the position text all agree after the tap,
        // and the song stays paused.
        assertEquals(sheet.seekBar.getProgress(), player().getCurrentPosition());
        assertEquals(ResolverBase.formatDuration(sheet.seekBar.getProgress()), text(sheet.positionText));
        assertFalse(player().getPlayWhenReady());
        player().play();
        idleUntil(() -> player().isPlaying());
        drag(sheet.seekBar, 0.8f);
        // 0.8 of the 12000 ms track is about 9600 ms, above 9000; the playing song keeps playing
        // from there.
        assertTrue(sheet.seekBar.getProgress() > 9000);
        assertEquals(sheet.seekBar.getProgress(), player().getCurrentPosition());
        assertTrue(player().getPlayWhenReady());
        settle();

        // Favourite and share of the current song.
        sheet.favoriteIcon.performClick();
        // Waits until the favourites page lists only Long Song, then the heart shows
        // ic_heart_full_not.
        MainScreen.await(() -> favourites().equals(List.of("Long Song")));
        assertEquals(R.drawable.ic_heart_full_not, icon(sheet.favoriteIcon));
        sheet.addShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Long Song", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Share opens a chooser titled with the song, whose inner intent streams the song's file,
        // long_song.wav.
        assertEquals("long_song.wav", new File(stream.getPath()).getName());
    }

    @Test
    public void positionAndDurationRefreshEachSecondAndStopWhileTheActivityIsPaused() {
        // Row 2 is River Song, which lasts 2 s according to its duration text.
        deliver(tapSong(2));
        player().pause();
        player().seekTo(1500);
        settle();
        idle(1000);
        // After one refresh, 1500 ms shows as 00:01 in both position texts, and the bar takes the
        // position in ms.
        assertEquals("00:01", text(sheet.positionText));
        assertEquals("00:01", text(sheet.currentTimeText));
        assertEquals("00:02", text(sheet.durationText));
        assertEquals(1500, sheet.seekBar.getProgress());

        player().seekTo(200);
        // Seeking to 200 ms and then pausing the activity: 3 s later the text still reads 00:01,
        // so no refresh ran meanwhile.
        pauseActivity();
        idle(3000);
        assertEquals("00:01", text(sheet.positionText));

        resumeActivity();
        idle(1000);
        // After resuming, the next refresh shows the new position, 00:00.
        assertEquals("00:00", text(sheet.positionText));
        assertEquals("00:00", text(sheet.currentTimeText));
    }

    @Test
    public void theProgressRefreshNeverStacksTimers() {
        deliver(tapSong(0));
        idle(1500);
        // Exactly one refresh is waiting after 1.5 s of play, and two direct updateProgress calls
        // leave it at one.
        assertEquals(1, pendingRefreshes());
        activity.playerControls.updateProgress();
        activity.playerControls.updateProgress();
        assertEquals(1, pendingRefreshes());

        drag(activity.binding.playerLayout.seekBar, 0.5f);
        settle();
        // A seek with the bar leaves one refresh waiting.
        assertEquals(1, pendingRefreshes());

        for (int i = 0; i < 2; i++) {
            pauseActivity();
            resumeActivity();
        }
        // Two pause and resume cycles followed by another direct call still leave one.
        activity.playerControls.updateProgress();
        assertEquals(1, pendingRefreshes());
    }

    @Test
    public void whilePausedThePositionFollowsAfterASeekAndTheBarTakesANewSongsRange() {
        // Row 1, Night Drive, is paused and then dragged to 0.9 of its bar, which reads 00:01.
        deliver(tapSong(1));
        player().pause();
        settle();
        drag(sheet.seekBar, 0.9f);
        idleUntil(() -> player().getPlaybackState() == Player.STATE_READY);
        assertEquals("00:01", text(sheet.positionText));
        // Going back 5 s from under 5 s ends at 0, and after a refresh the text and the bar show 0
        // too, with one refresh waiting.
        sheet.back5SecoundTom.performClick();
        idleUntil(() -> player().getPlaybackState() == Player.STATE_READY);
        settle();
        idle(1000);
        assertEquals(0, player().getCurrentPosition());
        assertEquals("00:00", text(sheet.positionText));
        assertEquals(0, sheet.seekBar.getProgress());
        assertEquals(1, pendingRefreshes());

        // Next loads River Song and keeps it paused; the bar's maximum becomes its 2000 ms length.
        sheet.playNextTop.performClick();
        idleUntil(() -> player().getPlaybackState() == Player.STATE_READY);
        settle();
        assertFalse(player().getPlayWhenReady());
        assertEquals("River Song", player().getMediaMetadata().title.toString());
        assertEquals(2000, sheet.seekBar.getMax());
    }

    @Test
    public void theFavouriteButtonRemovesASongSavedAlready() {
        launch();
        // Saved before the tap, so the heart must show full without any click.
        MainScreen.save(activity, "Night Drive");
        deliver(tapSong(1));
        MainScreen.await(() -> icon(sheet.favoriteIcon) == R.drawable.ic_heart_full_not);
        sheet.favoriteIcon.performClick();
        // The click removes the saved song, the page empties, and the icon returns to
        // ic_heart_not.
        MainScreen.await(() -> favourites().isEmpty());
        assertEquals(R.drawable.ic_heart_not, icon(sheet.favoriteIcon));
    }

    @Test
    public void aSongTheStoreNoLongerHoldsIsSharedByItsOwnUri() throws IOException {
        // Row 0 of the default catalogue is Morning Light.
        deliver(tapSong(0));
        // The store forgets the song while it plays, so no file path can be found for it.
        MainScreen.mediaStore(List.of());
        sheet.addShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Morning Light", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // With the store emptied, the shared stream is the current media item's own URI.
        assertEquals(player().getCurrentMediaItem().localConfiguration.uri, stream);
    }
}

/*
 * Drives the queue sheet from MainActivity with MusicService's real player, checking what the
 * queue shows, how a drag reorders it and which commands it sends, and then checks the search
 * filters of four adapters. playAndOpenQueue sets every test up: it turns on repeat-one, plays a
 * row of the songs page, hands the recorded command to the service by hand through deliver and
 * opens the queue once its four rows exist. Commands are read back from the last started-service
 * intent, and deliver waits in real time for the player's thread before settling. Unqualified
 * SongsFragment here is the queue sheet of this package; the songs page is named by its full
 * app.favorites name.
 */
package app.player.ui;

import static app.favorites.MainScreen.column;
import static app.favorites.MainScreen.row;
import static app.favorites.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Filterable;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.raldafen.playmediaplayer.MainActivity;
import com.raldafen.playmediaplayer.MusicService;
import com.raldafen.playmediaplayer.R;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.ArrayList;
import java.util.List;

import app.favorites.MainScreen;
import app.music.Music;
import app.music.list.SongAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The queue, from MainActivity bound to MusicService, and the rule it rests on; then the search
 * filters of the queue's, the favourites', the songs page's and an album sheet's adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {
    /**
     * Set by playAndOpenQueue, and read later by
     * searchFiltersNarrowTheRowsToMatchingTitlesAndEmptyTextRestoresThem to save favourites and
     * find pages.
     */
    private MainActivity activity;

    @After
    public void closeService() {
        // Destroying the service after each test keeps one test's player from carrying over into
        // the next.
        MainScreen.close();
    }

    /**
     * Sets repeat-one with the sheet's repeat button (so the played song stays current while the
     * test runs), plays the songs page from row index (the service gets the command) and opens the
     * queue with the sheet's list button.
     */
    private SongsFragment playAndOpenQueue(int index) throws Exception {
        activity = MainScreen.launch();
        activity.findViewById(R.id.add_reply).performClick();
        // The full name picks the songs page; the unqualified SongsFragment in this file is the
        // queue sheet.
        RecyclerView songs = MainScreen.list(MainScreen.fragment(activity, app.favorites.SongsFragment.class), R.id.recyclerview_one);
        row(songs, index).performClick();
        // The tap has only been recorded as a started service, so the command must be handed over
        // for the player to start.
        deliver(MainScreen.startedService());
        // The player's current item index matches the tapped row, so the whole page's list was
        // queued with the tapped row current.
        assertEquals(index, player().getCurrentMediaItemIndex());
        activity.findViewById(R.id.list_songs_bottomsheet).performClick();
        // Waits until the sheet is attached, has a view and shows all four rows of the catalogue.
        MainScreen.await(() -> {
            SongsFragment queue = MainScreen.fragment(activity, SongsFragment.class);
            return queue != null && queue.getView() != null && MainScreen.list(queue, R.id.songs_list).getChildCount() == 4;
        });
        return MainScreen.fragment(activity, SongsFragment.class);
    }

    private Player player() {
        // Read on every call, because the service controller is replaced in each test.
        return MainScreen.service.get().localPlayer;
    }

    /** Hands the command to the service as Android would, and lets the player start. */
    private void deliver(Intent command) {
        // startCommand passes flags 0 and start id 1.
        MainScreen.service.withIntent(command).startCommand(0, 1);
        // Up to 5000 passes of 10 ms looper time and a 2 ms real pause, so at least ten seconds of
        // real time before the test gives up.
        for (int i = 0; i < 5000 && !player().isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The player's own thread needs real time too, more of it on a busy machine.
            LockSupport.parkNanos(2_000_000);
        }
        assertTrue(player().isPlaying());
        // Settling afterwards lets the UI updates that follow the start reach the views.
        settle();
    }

    private static void touch(RecyclerView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; x is fixed at 10, so only y varies across the
        // gesture.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        list.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched.
        event.recycle();
        // Settling after each event lets the list handle the step before the next one arrives.
        settle();
    }

    @Test
    public void queueMarksThePlayingSongReordersByDragAndPlaysATappedRow() throws Exception {
        // Row 1, Night Drive, plays, so the queue should mark it.
        SongsFragment queue = playAndOpenQueue(1);
        RecyclerView rows = MainScreen.list(queue, R.id.songs_list);
        assertEquals(List.of("Morning Light", "Night Drive", "River Song", "Untitled Demo"), column(rows, R.id.title_songs_list));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.RunMusic).getVisibility());
        // RunMusic marks the playing row: hidden on row 0, shown on row 1.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.RunMusic).getVisibility());

        // Drag the first song by its handle below the playing one.
        View first = row(rows, 0);
        // One pixel below the handle's top, so the down event lands on the handle rather than
        // elsewhere in the row.
        float y = first.findViewById(R.id.move_list).getTop() + 1;
        touch(rows, MotionEvent.ACTION_DOWN, y);
        for (int step = 1; step <= 6; step++) {
            // Six steps of a quarter row each move the finger down one and a half rows, past the
            // playing row.
            touch(rows, MotionEvent.ACTION_MOVE, y + step * first.getHeight() / 4f);
        }
        touch(rows, MotionEvent.ACTION_UP, y + 6 * first.getHeight() / 4f);

        // Morning Light now sits below the playing Night Drive.
        assertEquals(List.of("Night Drive", "Morning Light", "River Song", "Untitled Demo"), column(rows, R.id.title_songs_list));
        Intent change = MainScreen.startedService();
        assertEquals("change", change.getAction());
        // Position 0 is where the playing Night Drive now sits, so the service is told the new
        // order without losing the current song.
        assertEquals(0, change.getIntExtra("position", -1));
        ArrayList<Music> order = change.getParcelableArrayListExtra("array");
        assertEquals(column(rows, R.id.title_songs_list), MainScreen.titles(order));
        // Handing over the change must keep Night Drive current in the player.
        deliver(change);
        assertEquals("Night Drive", player().getMediaMetadata().title.toString());

        // A tap after the drag sends "start" with the reordered list, so the service receives the
        // order the queue shows.
        row(rows, 2).performClick();
        Intent start = MainScreen.startedService();
        assertEquals("start", start.getAction());
        assertEquals(2, start.getIntExtra("position", -1));
        assertEquals(column(rows, R.id.title_songs_list), MainScreen.titles(start.getParcelableArrayListExtra("array")));
    }

    @Test
    public void movingRowsKeepsThePositionOnThePlayingSong() throws Exception {
        SongAdapter adapter = (SongAdapter) MainScreen.list(playAndOpenQueue(2), R.id.songs_list).getAdapter();
        // River Song at index 2 is the playing song, since row 2 was played.
        Music playing = (Music) adapter.songs.get(2);
        // The first move carries the playing row itself; the later ones move rows around it,
        // including into and out of its place.
        int[][] moves = {{2, 3}, {0, 3}, {1, 0}, {3, 1}};
        for (int[] move : moves) {
            adapter.onItemMove(move[0], move[1]);
            // After every move the adapter's position must still equal the playing song's index in
            // its list.
            assertEquals(adapter.songs.indexOf(playing), adapter.getPosition());
        }
    }

    /** Filters the list's adapter by text; the rows come to show the expected titles. */
    private static void assertFilters(RecyclerView rows, int titleId, String text, List<String> expected) {
        ((Filterable) rows.getAdapter()).getFilter().filter(text);
        // Filtering is asynchronous, so the rows are awaited rather than read at once.
        MainScreen.await(() -> column(rows, titleId).equals(expected));
    }

    @Test
    public void searchFiltersNarrowTheRowsToMatchingTitlesAndEmptyTextRestoresThem() throws Exception {
        RecyclerView queue = MainScreen.list(playAndOpenQueue(0), R.id.songs_list);
        // "  NIGHT " still finds Night Drive, so the text is matched ignoring case and surrounding
        // white space.
        assertFilters(queue, R.id.title_songs_list, "  NIGHT ", List.of("Night Drive"));
        // Empty text brings back all four rows in their original order.
        assertFilters(queue, R.id.title_songs_list, "", List.of("Morning Light", "Night Drive", "River Song", "Untitled Demo"));

        MainScreen.save(activity, "Night Drive", "River Song");
        RecyclerView favourites = MainScreen.list(MainScreen.fragment(activity, app.favorites.FavoritesFragment.class), R.id.fragement_two_recycleview);
        MainScreen.await(() -> favourites.getChildCount() == 2);
        // The trailing tab is ignored just like spaces.
        assertFilters(favourites, R.id.title_song, "river\t", List.of("River Song"));
        // Cleared, the favourites come back newest first.
        assertFilters(favourites, R.id.title_song, "", List.of("River Song", "Night Drive"));

        // The songs page as MainActivity fills it, then after a selection mode has come and gone.
        RecyclerView songs = MainScreen.list(MainScreen.fragment(activity, app.favorites.SongsFragment.class), R.id.recyclerview_one);
        assertFilters(songs, R.id.title_song, " mORNING ", List.of("Morning Light"));
        assertFilters(songs, R.id.title_song, "", List.of("Morning Light", "Night Drive", "River Song", "Untitled Demo"));
        row(songs, 1).performLongClick();
        // A long press and a tap on the same row start and end a selection mode, so the filter
        // below runs after the mode has come and gone.
        row(songs, 1).performClick();
        assertFilters(songs, R.id.title_song, "RIVER", List.of("River Song"));
        row(songs, 0).performClick();
        Intent start = MainScreen.startedService();
        ArrayList<Music> sent = start.getParcelableArrayListExtra("array");
        // Whether the sent list is the filtered one or the full one, the sent position must index
        // River Song in it.
        assertEquals("River Song", sent.get(start.getIntExtra("position", -1)).title);

        // An album's sheet.
        RecyclerView albums = MainScreen.list(MainScreen.fragment(activity, app.favorites.AlbumFragment.class), R.id.list_Album);
        // Row 1 is the album with two songs, one of them Untitled Demo.
        row(albums, 1).performClick();
        MainScreen.await(() -> {
            AlbumSongsFragment sheet = MainScreen.fragment(activity, AlbumSongsFragment.class);
            return sheet != null && sheet.getView() != null && MainScreen.list(sheet, R.id.play_list_bottom_dialog_Recyclerview).getChildCount() == 2;
        });
        RecyclerView album = MainScreen.list(MainScreen.fragment(activity, AlbumSongsFragment.class), R.id.play_list_bottom_dialog_Recyclerview);
        // Only the album sheet's own rows are filtered, leaving just the one title that contains
        // "Demo".
        assertFilters(album, R.id.title_songs_list, "Demo", List.of("Untitled Demo"));
    }
}

/*
 * Drives MainActivity under Robolectric through its songs, albums, artists, folders and favourites
 * pages, and checks what each list shows and what a tap sends to MusicService. Each test launches
 * through MainScreen, which empties the favourites store, binds a newly created MusicService and
 * lets the background executor and main looper settle. closeService destroys that service after
 * each test so the next launch starts clean. Rows are read as the text of one view id in each
 * visible child, so lists compare in on-screen order. Work that finishes off the main thread is
 * waited for with MainScreen.await, never asserted at once, and a tap's effect is read from the
 * last service intent through its "array" and "position" extras.
 */
package app.favorites;

import static app.favorites.MainScreen.column;
import static app.favorites.MainScreen.row;
import static app.favorites.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldafen.playmediaplayer.MainActivity;
import com.raldafen.playmediaplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.container.ResolverBase;
import app.music.Music;
import app.player.ui.AlbumSongsFragment;
import app.player.ui.FolderSongsFragment;
import app.player.ui.MoreOptionsDialog;
import mediastore.MediaStoreProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The songs page with its selection and song options, the albums, artists, folders and favourites
 * pages, from MainActivity; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagesTest {
    /**
     * Set by each test from MainScreen.launch before any helper below reads it.
     */
    private MainActivity activity;

    @After
    public void closeService() {
        // close does nothing when no test reached a launch, because the field is then null.
        MainScreen.close();
    }

    private RecyclerView songRows() {
        // Looked up afresh on every call, so callers always read the rows the page shows now.
        return MainScreen.list(MainScreen.fragment(activity, SongsFragment.class), R.id.recyclerview_one);
    }

    private RecyclerView favouriteRows() {
        // After a save these rows change only once the favourites query delivers, which is why
        // callers wrap reads of them in await.
        return MainScreen.list(MainScreen.fragment(activity, FavoritesFragment.class), R.id.fragement_two_recycleview);
    }

    private int color(int id) {
        // Resolves the colour resource to the int a ColorDrawable background reports, so a row's
        // background can be compared by value.
        return ContextCompat.getColor(activity, id);
    }

    /** The list of the sheet a tap opened, once it shows its rows. */
    private RecyclerView sheetRows(Class<? extends Fragment> type) {
        MainScreen.await(() -> {
            Fragment sheet = MainScreen.fragment(activity, type);
            // Until the sheet's transaction has run, the fragment lookup returns null and then its
            // view is null, so both checks must pass before the list is read.
            return sheet != null && sheet.getView() != null && MainScreen.list(sheet, R.id.play_list_bottom_dialog_Recyclerview).getChildCount() > 0;
        });
        // Fetched again after the wait, because the sheet did not exist when the method was
        // entered.
        return MainScreen.list(MainScreen.fragment(activity, type), R.id.play_list_bottom_dialog_Recyclerview);
    }

    /** A tap on row index of a sheet's list: the service gets "start" with the list shown and that index. */
    private void assertTapPlays(RecyclerView sheetRows, int titleId, int index) {
        // The titles are read before the tap, so the sent list is checked against what the rows
        // actually showed rather than against an assumed order.
        List<String> shown = column(sheetRows, titleId);
        row(sheetRows, index).performClick();
        // startedService returns the last intent in the started list, so it has to be read
        // straight after the tap.
        Intent intent = MainScreen.startedService();
        assertEquals("start", intent.getAction());
        // The -1 default makes a missing extra fail rather than pass as index 0.
        assertEquals(index, intent.getIntExtra("position", -1));
        ArrayList<Music> sent = intent.getParcelableArrayListExtra("array");
        // Only titles are compared, so the check needs nothing from Music beyond its title field.
        assertEquals(shown, MainScreen.titles(sent));
    }

    @Test
    public void songsPageShowsTheStoreAndPullReloadsIt() throws Exception {
        // An empty row list writes a catalogue holding only its header, so the page starts with no
        // songs and shows its empty view.
        activity = MainScreen.launch(List.of());
        SongsFragment page = MainScreen.fragment(activity, SongsFragment.class);
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(0, songRows().getChildCount());

        // The store fills; a pull shows the spinner and calls the page's refresh listener.
        MediaStoreProvider.register();
        SwipeRefreshLayout swipe = page.requireView().findViewById(R.id.swipe);
        // Set by hand as a pull would set it; the final assertFalse checks that the reload turns
        // the spinner off again.
        swipe.setRefreshing(true);
        page.onRefresh();
        // Four rows is the full default catalogue, whose titles the next line lists.
        MainScreen.await(() -> songRows().getChildCount() == 4);

        assertEquals(List.of("Morning Light", "Night Drive", "River Song", "Untitled Demo"), column(songRows(), R.id.title_song));
        assertEquals(List.of("00:01", "00:01", "00:02", "00:01"), column(songRows(), R.id.durion));
        // The empty view hides once the reload has produced rows.
        assertEquals(View.GONE, page.emptyView.getVisibility());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void longPressSelectsAndTheFavouriteActionSavesTheSelection() throws Exception {
        activity = MainScreen.launch();
        SongsFragment page = MainScreen.fragment(activity, SongsFragment.class);
        // The long press starts selection mode with row 0 picked, so the title counts 1; plain
        // taps from here on add rows instead of playing them.
        row(songRows(), 0).performLongClick();
        // The title text has two spaces before the count, and it is matched exactly.
        assertEquals("Select  1", page.actionMode.getTitle().toString());
        row(songRows(), 2).performClick();
        assertEquals("Select  2", page.actionMode.getTitle().toString());
        // A selected row's background is a plain colorprime_select ColorDrawable; the cast would
        // throw if the adapter used another drawable.
        assertEquals(color(R.color.colorprime_select), ((ColorDrawable) row(songRows(), 2).getBackground()).getColor());

        // Runs the favourite action as if its menu item had been tapped.
        page.actionMode.getMenu().performIdentifierAction(R.id.add_love_menu, 0);

        // River Song, selected second, comes before Morning Light, consistent with the
        // newest-first order of the favourites page.
        MainScreen.await(() -> column(favouriteRows(), R.id.title_song).equals(List.of("River Song", "Morning Light")));
        // Saving also ends the selection mode, which clears actionMode and turns the selected row
        // back to white.
        assertNull(page.actionMode);
        assertEquals(color(R.color.white), ((ColorDrawable) row(songRows(), 2).getBackground()).getColor());
    }

    /** The "more" icon of a row opens the song's options, which show its favourite state. */
    private MoreOptionsDialog openOptions(int index, int stateText, int stateIcon) {
        // The tap goes to the row's "more" icon, not to the row, which would play the song
        // instead.
        row(songRows(), index).findViewById(R.id.more_list).performClick();
        MainScreen.await(() -> {
            MoreOptionsDialog dialog = MainScreen.fragment(activity, MoreOptionsDialog.class);
            // The favourite label is only right once the options' lookup has returned from the
            // background, so the wait is on the expected text, not just on the dialog existing.
            return dialog != null && dialog.getView() != null && text(dialog, R.id.text_love_dialog).equals(activity.getString(stateText));
        });
        MoreOptionsDialog dialog = MainScreen.fragment(activity, MoreOptionsDialog.class);
        ImageView icon = dialog.requireView().findViewById(R.id.love_dialog_);
        // getCreatedFromResId names the drawable resource the icon came from, which tells the
        // outline heart from the full one.
        assertEquals(stateIcon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        return dialog;
    }

    private String text(MoreOptionsDialog dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void songOptionsShowTheFavouriteStateToggleItAndShare() throws Exception {
        activity = MainScreen.launch();
        // Song 0 is not yet a favourite, so the options offer to add it and show the outline
        // heart.
        MoreOptionsDialog dialog = openOptions(0, R.string.add_FAV, R.drawable.ic_heart_not);
        assertEquals("Morning Light", text(dialog, R.id.name_song));
        dialog.requireView().findViewById(R.id.add_love_dialog).performClick();
        MainScreen.await(() -> column(favouriteRows(), R.id.title_song).equals(List.of("Morning Light")));

        // Reopened, the options show the unfavourite text and full heart; a second tap removes the
        // song again.
        openOptions(0, R.string.unFavourite, R.drawable.ic_heart_full_not).requireView().findViewById(R.id.add_love_dialog).performClick();
        MainScreen.await(() -> favouriteRows().getChildCount() == 0);

        // After removal the add state is back; this time the share entry is tapped.
        openOptions(0, R.string.add_FAV, R.drawable.ic_heart_not).requireView().findViewById(R.id.share_dialog).performClick();
        // The share entry starts a chooser, whose inner send intent travels as its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the file name is compared, because the directory depends on where the media files
        // were copied.
        assertEquals("morning_light.wav", new File(stream.getPath()).getName());
    }

    private static Drawable art(RecyclerView albums, int index) {
        // The art is checked by drawable type: the placeholder is not a BitmapDrawable, and loaded
        // art is.
        return ((ImageView) row(albums, index).findViewById(R.id.album)).getDrawable();
    }

    @Test
    public void albumsPageOpensAnAlbumAndPlaysFromATappedSong() throws Exception {
        activity = MainScreen.launch();
        RecyclerView albums = MainScreen.list(MainScreen.fragment(activity, AlbumFragment.class), R.id.list_Album);
        assertEquals(List.of("First Light", "Second Wind"), column(albums, R.id.name_));
        // num_ shows each album's song count as text.
        assertEquals(List.of("2", "2"), column(albums, R.id.num_));
        // Each row's art loads from the store in place of the placeholder.
        MainScreen.await(() -> art(albums, 0) instanceof BitmapDrawable && art(albums, 1) instanceof BitmapDrawable);
        row(albums, 0).performClick();
        RecyclerView songs = sheetRows(AlbumSongsFragment.class);
        // Sorted before comparing, so only which songs the sheet holds is checked, not their
        // order.
        assertEquals(List.of("Morning Light", "Night Drive"), column(songs, R.id.title_songs_list).stream().sorted().toList());
        assertTapPlays(songs, R.id.title_songs_list, 1);
    }

    @Test
    public void artistsPageOpensAnArtistAndPlaysFromATappedSong() throws Exception {
        activity = MainScreen.launch();
        RecyclerView artists = MainScreen.list(MainScreen.fragment(activity, ArtistFragment.class), R.id.list_Artist);
        // The artist row is found by name, so the test does not rely on the page's order of
        // artists.
        int ben = column(artists, R.id.name_).indexOf("Ben Okafor");
        assertEquals("1", column(artists, R.id.num_).get(ben));
        row(artists, ben).performClick();
        RecyclerView songs = sheetRows(AlbumSongsFragment.class);
        assertEquals(List.of("River Song"), column(songs, R.id.title_songs_list));
        assertTapPlays(songs, R.id.title_songs_list, 0);
    }

    @Test
    public void foldersPageOpensAFolderAndPlaysFromATappedSong() throws Exception {
        activity = MainScreen.launch();
        RecyclerView folders = MainScreen.list(MainScreen.fragment(activity, FolderFragment.class), R.id.recyclerview_one);
        // Row 1 is therefore the Music folder tapped next.
        assertEquals(List.of("Download", "Music"), column(folders, R.id.folder_name));
        row(folders, 1).performClick();
        RecyclerView songs = sheetRows(FolderSongsFragment.class);
        // Unlike the album sheet, the folder sheet's order is asserted as shown.
        assertEquals(List.of("Morning Light", "Night Drive"), column(songs, R.id.title_song));
        assertTapPlays(songs, R.id.title_song, 1);
    }

    @Test
    public void favouritesPageFollowsTheStoreNewestFirstAndPlaysFromATappedSong() throws Exception {
        activity = MainScreen.launch();
        // Each save inserts on the background executor and settles, so River Song is stored after
        // Night Drive.
        MainScreen.save(activity, "Night Drive", "River Song");
        MainScreen.await(() -> column(favouriteRows(), R.id.title_song).equals(List.of("River Song", "Night Drive")));
        // The row is deleted straight through the DAO, not through the page, so the page must
        // follow the store by itself to drop it.
        MainScreen.inBackground(() -> ResolverBase.getDatabase(activity).getPlayDao().deleteByCreationDate("Night Drive"));
        MainScreen.save(activity, "Morning Light");
        // Morning Light, saved last, now heads the list and Night Drive is gone.
        MainScreen.await(() -> column(favouriteRows(), R.id.title_song).equals(List.of("Morning Light", "River Song")));
        // Row 1 is River Song; the favourites list itself is what gets sent.
        assertTapPlays(favouriteRows(), R.id.title_song, 1);
    }

    // The rules the pages rest on.

    @Test
    public void aSongWithNoArtistIsListedAsUnknown() throws Exception {
        activity = MainScreen.launch();
        RecyclerView albums = MainScreen.list(MainScreen.fragment(activity, AlbumFragment.class), R.id.list_Album);
        // Row 1 is Second Wind, the album holding Untitled Demo.
        row(albums, 1).performClick();
        RecyclerView songs = sheetRows(AlbumSongsFragment.class);
        row(songs, column(songs, R.id.title_songs_list).indexOf("Untitled Demo")).performClick();
        ArrayList<Music> sent = MainScreen.startedService().getParcelableArrayListExtra("array");
        // Every song in the sent list is checked: Untitled Demo's artist reads "unknown" and each
        // other song keeps Ben Okafor.
        for (Music song : sent) {
            assertEquals(song.title.equals("Untitled Demo") ? "unknown" : "Ben Okafor", song.artistName);
        }
    }

    @Test
    public void aFolderListsOnlyTheSongsLyingDirectlyInIt() throws Exception {
        // catalogue returns a mutable copy of the default rows without their header, so a row can
        // be appended.
        List<String> rows = MainScreen.catalogue();
        // The added song lies in Music/Live, below the Music folder, and reuses existing audio and
        // art files.
        rows.add("Live Take,Ana Reyes,First Light,1000,Music/Live,night_drive.wav,first_light.png");
        activity = MainScreen.launch(rows);
        RecyclerView folders = MainScreen.list(MainScreen.fragment(activity, FolderFragment.class), R.id.recyclerview_one);
        row(folders, column(folders, R.id.folder_name).indexOf("Music")).performClick();
        RecyclerView songs = sheetRows(FolderSongsFragment.class);
        // The Music folder still shows only its own two songs, so the song in the subfolder is
        // left out.
        assertEquals(List.of("Morning Light", "Night Drive"), column(songs, R.id.title_song));
    }

    @Test
    public void aSelectionEmptiedByTapsEndsTheMode() throws Exception {
        activity = MainScreen.launch();
        SongsFragment page = MainScreen.fragment(activity, SongsFragment.class);
        row(songRows(), 1).performLongClick();
        // Tapping the only selected row deselects it; with nothing left selected the mode must end
        // and the row turn white.
        row(songRows(), 1).performClick();
        assertNull(page.actionMode);
        assertEquals(color(R.color.white), ((ColorDrawable) row(songRows(), 1).getBackground()).getColor());
    }

    @Test
    public void optionsClosedBeforeTheirFavouriteLookupEndsLeaveTheAppRunning() throws Exception {
        activity = MainScreen.launch();
        // The lookup the options start waits behind this task until the options are closed.
        CountDownLatch closed = new CountDownLatch(1);
        // Queued before the tap, this task holds the background executor until the latch opens.
        ResolverBase.getExecutor().backgroundExecutor.execute(() -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                // An interruption surfaces as an AssertionError on the executor thread instead of
                // being swallowed.
                throw new AssertionError(e);
            }
        });
        row(songRows(), 0).findViewById(R.id.more_list).performClick();
        // Idling lets the dialog attach and queue its favourite lookup, which is now stuck behind
        // the blocking task.
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.fragment(activity, MoreOptionsDialog.class).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing the latch lets the lookup finish after its dialog is gone.
        closed.countDown();
        // settle runs the lookup and anything it posts to the main thread; the test passes if none
        // of that throws and the dialog stays closed.
        settle();
        assertNull(MainScreen.fragment(activity, MoreOptionsDialog.class));
    }

    @Test
    public void aSongSavedAlreadyIsNotSavedTwice() throws Exception {
        activity = MainScreen.launch();
        // Morning Light is already a favourite before the selection saves it again.
        MainScreen.save(activity, "Morning Light");
        SongsFragment page = MainScreen.fragment(activity, SongsFragment.class);
        row(songRows(), 0).performLongClick();
        row(songRows(), 1).performClick();
        page.actionMode.getMenu().performIdentifierAction(R.id.add_love_menu, 0);
        // Morning Light appears just once and keeps its place after Night Drive, so the second
        // save added no new row for it.
        MainScreen.await(() -> column(favouriteRows(), R.id.title_song).equals(List.of("Night Drive", "Morning Light")));
    }
}

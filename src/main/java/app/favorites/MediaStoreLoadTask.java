/*
 * Each task reads one MediaStore table through the fragment's ContentResolver, sorted by name,
 * building the whole list off the main thread. Only the finished list is posted to mainExecutor,
 * inside an update task that also gets the fragment, the Lottie view and the list view. From API
 * 29 the queries use the external_primary volume, and before it the legacy external URIs. The
 * three loaders are static and need only a Context.
 */
package app.favorites;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import app.container.ResolverBase;
import app.music.AlbumArtist;
import app.music.ExecutorHolder;
import app.music.Music;

/**
 * Background loader of a page of the main screen, chosen by kind: 16 reads the albums of the media
 * store, 17 the artists and 18 every song. The rows are handed to the page's update task on the
 * main executor.
 */
public final class MediaStoreLoadTask implements Runnable {
    public final int kind;
    public final Fragment fragment;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;

    public MediaStoreLoadTask(Fragment fragment, LottieAnimationView lottieView, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // A fragment no longer attached has no context; then nothing is loaded or posted.
        Context context = this.fragment.getContext();
        if (context == null) {
            return;
        }
        ExecutorHolder executor = ResolverBase.getExecutor();
        // Any kind other than 16 or 17 loads songs.
        switch (this.kind) {
            case 16:
                // The fragment is cast to the page class of its kind, so a kind paired with
                // another page's fragment throws ClassCastException.
                executor.mainExecutor.execute(new AlbumUpdateTask((AlbumFragment) this.fragment, loadAlbums(context), this.lottieView, this.recyclerView, 0));
                return;
            case 17:
                executor.mainExecutor.execute(new ArtistUpdateTask(this.lottieView, (ArtistFragment) this.fragment, loadArtists(context), this.recyclerView, 0));
                return;
            default:
                executor.mainExecutor.execute(new SongsListUpdateTask(loadSongs(context), this.lottieView, (SongsFragment) this.fragment, this.recyclerView, 0));
        }
    }

    private static Uri volume(Uri legacy, Uri primary) {
        // API 29 and later take the external_primary uri; older versions take the legacy one.
        return Build.VERSION.SDK_INT >= 29 ? primary : legacy;
    }

    private static Uri albumArt() {
        return Uri.parse(Build.VERSION.SDK_INT >= 29 ? "content://media/external_primary/audio/albumart" : "content://media/external/audio/albumart");
    }

    /**
     * Every album: its name, song count, id and album-art uri.
     */
    public static ArrayList<AlbumArtist> loadAlbums(Context context) {
        // Each album's uri is the album-art base plus its id.
        Uri uri = volume(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, MediaStore.Audio.Albums.getContentUri("external_primary"));
        return load(context, uri, "album", "numsongs", albumArt());
    }

    /**
     * Every artist: its name, track count, id and uri.
     */
    public static ArrayList<AlbumArtist> loadArtists(Context context) {
        Uri uri = volume(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, MediaStore.Audio.Artists.getContentUri("external_primary"));
        // base is the artists uri itself, so an artist with id 5 gets the artists uri with /5
        // appended.
        return load(context, uri, "artist", "number_of_tracks", uri);
    }

    /** One AlbumArtist a row of uri, by name; its uri is base with the row's id appended. */
    private static ArrayList<AlbumArtist> load(Context context, Uri uri, String nameColumn, String countColumn, Uri base) {
        ArrayList<AlbumArtist> rows = new ArrayList<>();
        String[] projection = {"_id", nameColumn, countColumn};
        // try-with-resources closes the cursor; a null cursor is allowed and leaves the list
        // empty.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, nameColumn + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(nameColumn));
                int count = cursor.getInt(cursor.getColumnIndexOrThrow(countColumn));
                rows.add(new AlbumArtist(name, count, id, ContentUris.withAppendedId(base, id)));
            }
        }
        return rows;
    }

    /**
     * Every song, built as the album list builds them (a song with no artist gets "unknown"), with
     * its row index as position.
     */
    public static ArrayList<Music> loadSongs(Context context) {
        ArrayList<Music> songs = new ArrayList<>();
        Uri uri = volume(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.getContentUri("external_primary"));
        Uri artBase = albumArt();
        String[] projection = {"_id", "title", "duration", "album_id", "artist"};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "title ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                // _id is read as an int here, while load reads it as a long.
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
                // data is the song's content uri, e.g. id 42 appended to the audio uri; art is the
                // album-art base plus album_id.
                String data = ContentUris.withAppendedId(uri, id).toString();
                String art = ContentUris.withAppendedId(artBase, albumId).toString();
                // songs.size() before the add is the row's index: 0 for the first row, 1 for the
                // next.
                songs.add(new Music(title, duration, id, data, 2, 0, artist != null ? artist : "unknown", art, songs.size(), 0));
            }
        }
        return songs;
    }
}

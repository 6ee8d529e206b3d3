// Stand-in for the device's media store (authority "media"): SQLite rows from catalogue.csv, files copied under the app's files dir.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers content://media/{external,external_primary}/audio/{media,albums,artists}[/id] with SQL on
 * the given projection, selection, arguments and order, answers images/thumbnails with no rows,
 * and opens audio/media/id and audio/albumart/id (an album's art) as files.
 */
public final class MediaStoreProvider extends ContentProvider {
    private static final int MEDIA = 1, MEDIA_ID = 2, ALBUMS = 3, ALBUMS_ID = 4, ARTISTS = 5, ARTISTS_ID = 6, ALBUM_ART = 7, THUMBNAILS = 8;
    private static final String[] TABLES = {null, "audio", "audio", "albums", "albums", "artists", "artists", "albums", "thumbnails"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "*/audio/media", MEDIA);
        MATCHER.addURI("media", "*/audio/media/#", MEDIA_ID);
        MATCHER.addURI("media", "*/audio/albums", ALBUMS);
        MATCHER.addURI("media", "*/audio/albums/#", ALBUMS_ID);
        MATCHER.addURI("media", "*/audio/artists", ARTISTS);
        MATCHER.addURI("media", "*/audio/artists/#", ARTISTS_ID);
        MATCHER.addURI("media", "*/audio/albumart/#", ALBUM_ART);
        MATCHER.addURI("media", "*/images/thumbnails", THUMBNAILS);
    }

    private SQLiteDatabase db;

    /**
     * Registers the stand-in with Robolectric under authority "media" and returns it, filled. The
     * stubs compile with the app, where Robolectric (a test dependency) is absent, so it is reached
     * by name; call it from a Robolectric test or a Robolectric launch.
     */
    public static MediaStoreProvider register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        try {
            Object controller = Class.forName("org.robolectric.Robolectric")
                    .getMethod("buildContentProvider", Class.class).invoke(null, MediaStoreProvider.class);
            controller.getClass().getMethod("create", ProviderInfo.class).invoke(controller, info);
            return (MediaStoreProvider) controller.getClass().getMethod("get").invoke(controller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where catalogue.csv and files/ lie: system property mediastore.dir, else stubs/mediastore in the working directory. */
    public static File sourceDir() {
        return new File(System.getProperty("mediastore.dir", "stubs/mediastore")).getAbsoluteFile();
    }

    @Override
    public boolean onCreate() {
        // Creates an in-memory database, so the rows last only while this provider lives, unlike
        // Android's media store, which keeps its database on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, artist TEXT,"
                + " artist_id INTEGER, album TEXT, album_id INTEGER, album_art TEXT, duration INTEGER, _data TEXT,"
                + " _size INTEGER, date_added INTEGER, mime_type TEXT, is_music INTEGER)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, MIN(artist) AS artist,"
                + " MIN(artist_id) AS artist_id, COUNT(*) AS numsongs, MIN(album_art) AS album_art FROM audio GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
                + " COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
        // The store holds no images, so their thumbnails are none, as on a device without pictures.
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER,"
                + " width INTEGER, height INTEGER)");
        try {
            fill();
        } catch (IOException e) {
            throw new IllegalStateException("media store stand-in: cannot read " + sourceDir(), e);
        }
        return true;
    }

    /** One row per catalogue line (title,artist,album,duration,folder,file,art); an empty artist is stored as null. */
    private void fill() throws IOException {
        File source = sourceDir();
        File root = new File(getContext().getFilesDir(), "media");
        Map<String, Integer> artistIds = new LinkedHashMap<>();
        Map<String, Integer> albumIds = new LinkedHashMap<>();
        List<String> lines = Files.readAllLines(new File(source, "catalogue.csv").toPath());
        for (int i = 1; i < lines.size(); i++) {
            String[] f = lines.get(i).split(",", -1);
            File audio = copy(new File(source, "files/" + f[5]), new File(root, f[4] + "/" + f[5]));
            File art = copy(new File(source, "files/" + f[6]), new File(root, "albumart/" + f[6]));
            artistIds.putIfAbsent(f[1], artistIds.size() + 1);
            albumIds.putIfAbsent(f[2], albumIds.size() + 1);
            ContentValues row = new ContentValues();
            row.put("title", f[0]);
            row.put("_display_name", f[5]);
            row.put("artist", f[1].isEmpty() ? null : f[1]);
            row.put("artist_id", artistIds.get(f[1]));
            row.put("album", f[2]);
            row.put("album_id", albumIds.get(f[2]));
            row.put("album_art", art.getPath());
            row.put("duration", Integer.parseInt(f[3]));
            row.put("_data", audio.getPath());
            row.put("_size", audio.length());
            row.put("date_added", 1700000000L + i);
            // Every row gets this MIME type and is_music 1 whatever its file holds, where
            // Android's media store records each file's own type and kind.
            row.put("mime_type", "audio/x-wav");
            row.put("is_music", 1);
            db.insertOrThrow("audio", null, row);
        }
    }

    private static File copy(File from, File to) throws IOException {
        Files.createDirectories(to.getParentFile().toPath());
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH || match == ALBUM_ART) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLES[match]);
        if (match == MEDIA_ID || match == ALBUMS_ID || match == ARTISTS_ID) {
            // One row: its id goes first among the arguments.
            selection = selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
            String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
            args[0] = uri.getLastPathSegment();
            if (selectionArgs != null) {
                System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
            }
            selectionArgs = args;
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int match = MATCHER.match(uri);
        if (match == MEDIA_ID || match == ALBUM_ART) {
            String column = match == MEDIA_ID ? "_data" : "album_art";
            try (Cursor c = db.query(TABLES[match], new String[] {column}, "_id=?",
                    new String[] {uri.getLastPathSegment()}, null, null, null)) {
                if (c.moveToFirst() && c.getString(0) != null) {
                    return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    /**
     * Gives null for every URI, where Android's media store reports a MIME type for the URIs it
     * serves.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Stores nothing and gives null, unlike Android's media store, which inserts a row and returns
     * its URI.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Deletes nothing and always reports 0 rows, whereas Android's media store removes the
     * matching rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Changes nothing and always reports 0 rows, whereas Android's media store updates the
     * matching rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

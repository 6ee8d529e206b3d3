/*
 * Reads every row of the query's cursor into a Music, in the query's order. Each column index is
 * looked up once by name before the loop. The column names differ from the Music fields:
 * creation_date holds the title, contents the duration, image_url the data and creator_id the
 * type. The constructor takes them in the same order as MusicInsertAdapter binds them.
 */
package app.music;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Computes MusicViewModel's live list: runs the query on the DAO's database and reads every row
 * into a Music, in the query's order.
 */
public final class MusicListQuery implements Callable<ArrayList<Music>> {
    public final MusicDao dao;
    public final RoomSQLiteQuery query;

    public MusicListQuery(MusicDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final ArrayList<Music> call() {
        // false asks DBUtil not to copy the result into memory first; the null argument passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow fails at once if the query lacks a column, instead of reading
            // a wrong index later.
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
            int duration = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id_music");
            int data = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "creator_id");
            int check = CursorUtil.getColumnIndexOrThrow(cursor, "joker");
            int artistName = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int idLong = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int artwork = CursorUtil.getColumnIndexOrThrow(cursor, "artwork");
            int position = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            // cursor.getCount() sizes the list to the row count ahead of time.
            ArrayList<Music> songs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id stays null rather than becoming 0, matching the null idLong that
                // MusicInsertAdapter binds as NULL.
                Long idLongValue = cursor.isNull(idLong) ? null : Long.valueOf(cursor.getLong(idLong));
                songs.add(new Music(cursor.getString(title), cursor.getInt(duration), cursor.getInt(id), cursor.getString(data), cursor.getInt(type), cursor.getInt(check), cursor.getString(artistName), idLongValue, cursor.getString(artwork), cursor.getInt(position)));
            }
            return songs;
        } finally {
            // The cursor is closed in finally, even when reading a row throws.
            cursor.close();
        }
    }
}

package app.music;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * MusicDao's insertion adapter: one PlayMusic row per Music, all ten columns. A null idLong
 * leaves id to SQLite, which gives the next one.
 */
public final class MusicInsertAdapter extends EntityInsertionAdapter<Music> {
    public MusicInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `PlayMusic` (`creation_date`,`contents`,`id_music`,`image_url`,`creator_id`,`joker`,`artist`,`id`,`artwork`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Music music) {
        bindColumns(statement, music);
    }

    /**
     * Binds the ten columns in table order at 1 to 10; MusicDeleteUpdateAdapter's update uses it
     * too.
     */
    public static void bindColumns(SupportSQLiteStatement statement, Music music) {
        statement.bindString(1, music.title);
        statement.bindLong(2, music.duration);
        statement.bindLong(3, music.id);
        statement.bindString(4, music.data);
        statement.bindLong(5, music.type);
        statement.bindLong(6, music.check);
        statement.bindString(7, music.artistName);
        if (music.idLong == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, music.idLong);
        }
        statement.bindString(9, music.artwork);
        statement.bindLong(10, music.position);
    }
}

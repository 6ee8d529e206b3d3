/*
 * Room adapter that deletes or updates a PlayMusic row matched by its id column, with the
 * operation fixed by kind. Room prepares the SQL from createQuery and calls bind once per Music,
 * so the placeholder positions in bind must match that SQL.
 */
package app.music;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MusicDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Music> {
    // 0 selects the delete statement, any other value the update statement.
    public final int kind;

    public MusicDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `PlayMusic` WHERE `id` = ?";
            default:
                // Ten SET placeholders plus the WHERE id placeholder make eleven. OR ABORT makes a
                // constraint violation abort this statement.
                return "UPDATE OR ABORT `PlayMusic` SET `creation_date` = ?,`contents` = ?,`id_music` = ?,`image_url` = ?,`creator_id` = ?,`joker` = ?,`artist` = ?,`id` = ?,`artwork` = ?,`position` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Music music) {
        switch (this.kind) {
            case 0:
                bindId(statement, 1, music);
                break;
            default:
                // Placeholders 1 to 10 belong to the SET list and are left to
                // MusicInsertAdapter.bindColumns; placeholder 11 is the WHERE id, taken from the
                // row's own idLong.
                MusicInsertAdapter.bindColumns(statement, music);
                bindId(statement, 11, music);
        }
    }

    /**
     * A null idLong binds SQL NULL, and id = NULL is never true in SQL, so a Music without an id
     * deletes or updates no row.
     */
    private static void bindId(SupportSQLiteStatement statement, int index, Music music) {
        if (music.idLong == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, music.idLong);
        }
    }
}

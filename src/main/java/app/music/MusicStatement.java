package app.music;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * MusicDao's shared statements on PlayMusic: kind 1 deletes the rows of one creation_date, kind 0
 * empties the table.
 */
public final class MusicStatement extends SharedSQLiteStatement {
    public final int kind;

    public MusicStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM PlayMusic";
            default:
                return "DELETE FROM PlayMusic WHERE creation_date = ?";
        }
    }
}

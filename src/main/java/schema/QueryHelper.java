package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The migration Data_name's builder is given, from version 1 to 2. The code keeps no trace of a
 * version-1 table, so it changes nothing; Room then validates PlayMusic as version 2 has it.
 */
public final class QueryHelper extends Migration {
    public QueryHelper() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
    }
}

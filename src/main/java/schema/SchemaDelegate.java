/*
 * Supplies Room's open helper with the schema of the single PlayMusic table and with its lifecycle
 * hooks. createAllTables builds the table plus a one-row master table. dropAllTables removes
 * PlayMusic and then reports a destructive migration to callbacks. onCreate and onOpen pass their
 * events on to the database's callbacks. onValidateSchema compares the table found on disk with
 * the ten expected columns. The database handed to the constructor is the shared source of all
 * those callbacks.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raldafen.playmediaplayer.DataFavoiurt.Data_name_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The open helper's delegate of Data_name: creates, drops and validates the table PlayMusic and
 * Room's master table, and tells the database and its callbacks when it is created or opened.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    public final Data_name_Impl database;

    public SchemaDelegate(Data_name_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing PlayMusic untouched; id is the one column without NOT
        // NULL, matching its nullable entry in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayMusic` (`creation_date` TEXT NOT NULL, `contents` INTEGER NOT NULL, `id_music` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `creator_id` INTEGER NOT NULL, `joker` INTEGER NOT NULL, `artist` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `artwork` TEXT NOT NULL, `position` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, overwriting identity_hash on each
        // call instead of adding rows.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad33e1d1d0aa03924de5d52beeec24ab')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only PlayMusic is dropped and room_master_table stays; callbacks hear of the destructive
        // migration only after the drop.
        db.execSQL("DROP TABLE IF EXISTS `PlayMusic`");
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        // A null callback list means there are no callbacks, and the loop is skipped; the same
        // holds in onCreate and onOpen.
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The database is told first, so callbacks run against an instance already marked open.
        database.onOpened(db);
        List<? extends RoomDatabase.Callback> callbacks = database.getCallbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * The table found must have the ten columns of Music with their types and nullability, id
     * the primary key.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Sized for the ten columns; each Column gives name, SQL type, not-null flag and
        // primary-key position, 0 when the column is not part of the key.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(10);
        columns.put("creation_date", new TableInfo.Column("creation_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("contents", new TableInfo.Column("contents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("id_music", new TableInfo.Column("id_music", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("creator_id", new TableInfo.Column("creator_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("joker", new TableInfo.Column("joker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id alone is nullable and sits at key position 1, as the CREATE statement declares it.
        columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("artwork", new TableInfo.Column("artwork", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        TableInfo expected = new TableInfo("PlayMusic", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo found = TableInfo.read(db, "PlayMusic");
        // E.g. a table lacking position reads back nine columns, the column maps differ, and the
        // result is invalid, carrying both descriptions.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "PlayMusic(app.music.Music).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

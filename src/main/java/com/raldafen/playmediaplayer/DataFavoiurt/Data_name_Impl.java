/*
 * Concrete Room database over the single PlayMusic table. createOpenHelper wires a SchemaDelegate
 * into the SQLite open helper, and that delegate reaches back through getCallbacks and onOpened
 * once the database opens. The migration and converter hooks all report empty. Only one MusicDao
 * is handed out per database, created on first use, and clearAllTables empties the table and
 * compacts the file.
 */
package com.raldafen.playmediaplayer.DataFavoiurt;

import android.content.Context;

import app.music.MusicDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import schema.SchemaDelegate;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class Data_name_Impl extends Data_name {
    public volatile MusicDao dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker watches only the PlayMusic table, with no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "PlayMusic");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings are the schema identities Room compares with the one stored in the
        // file; if they do not match, the database is not opened as is.
        RoomOpenHelper schemaHelper = new RoomOpenHelper(configuration, new SchemaDelegate(this, 2), "ad33e1d1d0aa03924de5d52beeec24ab", "856699404b69bc78af4d404f7ef53a2c");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags keep the file out of the no-backup directory and forbid deleting it
        // to recover from corruption.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, schemaHelper, false, false));
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // MusicDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(MusicDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final MusicDao getPlayDao() {
        MusicDao musicDao;
        // Double-checked locking: the volatile read lets later calls skip the monitor, and the
        // second check under the lock stops two threads from each creating a MusicDao.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new MusicDao(this);
            }
            musicDao = this.dao;
        }
        return musicDao;
    }

    @Override
    public final void clearAllTables() {
        // The delete runs in a transaction, while the checkpoint and VACUUM run in finally so they
        // happen even if the delete fails. VACUUM runs only when no outer transaction is open,
        // because SQLite rejects VACUUM inside one.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `PlayMusic`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The callbacks given to the builder, for SchemaDelegate, which lives outside this package.
     */
    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        return this.mCallbacks;
    }

    /**
     * What Room does once the schema is open: keeps the database and starts the invalidation
     * tracker on it. Called by SchemaDelegate.onOpen.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}

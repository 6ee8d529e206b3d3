/*
 * Abstract Room database that subclasses complete by supplying the MusicDao; it keeps a volatile
 * instance slot, a shared QueryHelper and a lock object.
 */
package com.raldafen.playmediaplayer.DataFavoiurt;

import app.music.MusicDao;

import schema.QueryHelper;

import androidx.room.RoomDatabase;

public abstract class Data_name extends RoomDatabase {
    public static volatile Data_name instance;
    public static final QueryHelper queryHelper = new QueryHelper();
    public static final Object lock = new Object();

    public abstract MusicDao getPlayDao();
}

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

import lang.Intrinsics;

import schema.SchemaDelegate;

import storage.ChangeTracker;
import storage.DatabaseConfig;
import storage.SchemaHelper;

import support.OpenHelper;
import support.OpenHelperConfig;

public final class Data_name_Impl extends Data_name {
    public volatile MusicDao dao;

    @Override
    public final ChangeTracker createInvalidationTracker() {
        // Both maps start empty, and PlayMusic is the only name given to the tracker.
        return new ChangeTracker(this, new HashMap(0), new HashMap(0), "PlayMusic");
    }

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig configuration) {
        // Opening goes through the configuration's own factory, under the configuration's database
        // name.
        SchemaHelper schemaHelper = new SchemaHelper(configuration, new SchemaDelegate(this, 2, 1), "ad33e1d1d0aa03924de5d52beeec24ab", "856699404b69bc78af4d404f7ef53a2c");
        Context context = configuration.context;
        Intrinsics.i(context, "context");
        return configuration.factory.create(new OpenHelperConfig(context, configuration.name, schemaHelper, false));
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are declared. A fresh mutable list is returned on each call.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No migration specs are required. A fresh set is returned on each call.
        return new HashSet();
    }

    @Override
    public final Map getDaoMap() {
        HashMap hashMap = new HashMap();
        // MusicDao is the only DAO registered, and its list is empty.
        hashMap.put(MusicDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final MusicDao getPlayDao() {
        MusicDao musicDao;
        // Double-checked lazy creation. The volatile field lets this unlocked read see a fully
        // built DAO, and the locked recheck makes sure only one is ever created.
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
}

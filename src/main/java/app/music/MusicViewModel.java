package app.music;

import a4.c0_2;
import a4.e0_2;
import a4.n_2;
import a4.z_2;

import android.app.Application;

import app.container.ResolverBase;

import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;

import java.util.Locale;
import java.util.Map;

/**
 * playMusicFactory is a live query over PlayMusic, newest id first, and stays null when getPlayDao
 * returns null.
 */
public final class MusicViewModel extends androidx.lifecycle.a_2 {
    public final e0_2 playMusicFactory;

    public MusicViewModel(Application application) {
        h9.g_2.i(application, "application");
        super();
        Data_name data_name = Data_name.instance;
        Data_name database = ResolverBase.getDatabase(application);
        h9.g_2.f(database);
        MusicDao playDao = database.getPlayDao();
        e0_2 liveData = null;
        if (playDao != null) {
            c0_2 query = c0_2.e("SELECT * FROM PlayMusic ORDER BY id DESC", 0);
            n_2 tracker = ((z_2) playDao.database).e;
            String[] tableNames = {"PlayMusic"};
            h1.c_2 computeFunction = new h1.c_2(playDao, query);
            tracker.getClass();
            String[] resolvedNames = tracker.d(tableNames);
            for (String tableName : resolvedNames) {
                Map tables = tracker.d;
                Locale locale = Locale.US;
                h9.g_2.h(locale, "US");
                // Locale.US keeps the lowercasing independent of the device locale, e.g. Turkish
                // dotless i.
                String lowerCase = tableName.toLowerCase(locale);
                h9.g_2.h(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (!tables.containsKey(lowerCase)) {
                    // An unknown table name throws here, before any live data exists.
                    throw new IllegalArgumentException("There is no table with name ".concat(tableName).toString());
                }
            }
            g.f_2 container = tracker.j;
            container.getClass();
            // Built from the checked names, so it observes exactly the tables verified above.
            liveData = new e0_2((z_2) container.t, container, computeFunction, resolvedNames);
        }
        playMusicFactory = liveData;
    }
}

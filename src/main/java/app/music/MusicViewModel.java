/*
 * Exposes the PlayMusic table, highest id first, as LiveData of Music lists. The constructor gets
 * the app database and its play DAO, prepares the query, and checks that each observed table name
 * is known to Room's invalidation tracker. It then asks the tracker for LiveData that reruns
 * MusicListQuery when PlayMusic changes. When the DAO is null, playMusicFactory stays null, so
 * observers have to check it.
 */
package app.music;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import android.app.Application;

import app.container.ResolverBase;

import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MusicViewModel extends androidx.lifecycle.AndroidViewModel {
    public final LiveData<ArrayList<Music>> playMusicFactory;

    public MusicViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Data_name data_name = Data_name.instance;
        Data_name database = ResolverBase.getDatabase(application);
        // checkNotNull throws NullPointerException when no database is returned, so the view model
        // cannot be built without one.
        Intrinsics.checkNotNull(database);
        MusicDao playDao = database.getPlayDao();
        LiveData<ArrayList<Music>> liveData = null;
        if (playDao != null) {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PlayMusic ORDER BY id DESC", 0);
            // The DAO's database field is cast to RoomDatabase, so this requires a DAO built by
            // the RoomDatabase constructor.
            InvalidationTracker tracker = ((RoomDatabase) playDao.database).getInvalidationTracker();
            String[] tableNames = {"PlayMusic"};
            MusicListQuery computeFunction = new MusicListQuery(playDao, query);
            tracker.getClass();
            String[] resolvedNames = tableNames;
            // Names are lowercased with Locale.US before lookup, so the device locale cannot
            // change the key. An unknown name throws IllegalArgumentException before any LiveData
            // is created.
            for (String tableName : resolvedNames) {
                Map tables = tracker.getTableIdLookup$room_runtime_release();
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = tableName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (!tables.containsKey(lowerCase)) {
                    throw new IllegalArgumentException("There is no table with name ".concat(tableName).toString());
                }
            }
            // false means the compute function runs outside a transaction. The LiveData recomputes
            // when the tracker reports PlayMusic invalidated while it has active observers.
            LiveData<ArrayList<Music>> container = tracker.createLiveData(resolvedNames, false, computeFunction);
            container.getClass();
            liveData = container;
        }
        playMusicFactory = liveData;
    }
}

/*
 * Chooses between a local and a remote version of an item named by a string, and also carries
 * static helpers: index checks, lazily built singletons for a Room database and an executor
 * holder, and a minutes:seconds formatter. resolve switches on mode and asks the passed resolver
 * for versions through resolveLocal and resolveRemote. It records the choice in
 * ResolveResult.selection: 1 picks remote, -1 picks local, and 0 means both versions are 0. The
 * singleton getters use double-checked locking on a lock object owned by the class they build.
 */
package app.container;

import android.content.Context;

import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import app.music.ExecutorHolder;
import app.resolve.Resolver;
import app.resolve.ResolverUtils;
import app.result.ResolveResult;
import app.threads.DispatchHandler;
import app.util.Strings;

import androidx.room.Room;
import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResolverBase implements Resolver {
    /**
     * Only 2 through 7 have their own branches in resolve. Every other value, including the
     * no-argument default of 11, takes the default branch.
     */
    public int mode;

    public ResolverBase() {
        this(11);
    }

    public ResolverBase(int i) {
        this.mode = i;
    }

    @Override
    public final int resolveLocal(Context context, String str) {
        // Delegates to ResolverUtils, so passing this object as the resolver argument makes
        // resolve use these lookups.
        return ResolverUtils.localVersion(context, str);
    }

    @Override
    public final int resolveRemote(Context context, String str, boolean z) {
        return ResolverUtils.remoteVersion(context, str, z);
    }

    /**
     * A version of 0 means nothing was found for that side. In the default branch, local 3 and
     * remote 3 give 1 because ties go to remote, and local 0 with remote 0 gives 0.
     */
    public final ResolveResult resolve(Context context, String str, Resolver resolver) {
        ResolveResult result;
        int i;
        switch (this.mode) {
            default:
                result = new ResolveResult(1);
                result.localVersion = resolver.resolveLocal(context, str);
                if (result.localVersion != 0) {
                    // The boolean is true only when nothing local was found.
                    result.remoteVersion = resolver.resolveRemote(context, str, false);
                } else {
                    result.remoteVersion = resolver.resolveRemote(context, str, true);
                }
                i = result.localVersion;
                if (i == 0) {
                    if (result.remoteVersion == 0) {
                        result.selection = 0;
                        return result;
                    }
                }
                i = result.localVersion;
                if (result.remoteVersion >= i) {
                    result.selection = 1;
                } else {
                    result.selection = -1;
                }
                return result;
            // Asks remote first, with true, and consults local only when remote is 0. If both are
            // 0, selection keeps whatever ResolveResult(1) set.
            case 2:
                result = new ResolveResult(1);
                result.remoteVersion = resolver.resolveRemote(context, str, true);
                if (result.remoteVersion != 0) {
                    result.selection = 1;
                } else {
                    result.localVersion = resolver.resolveLocal(context, str);
                    if (result.localVersion != 0) {
                        result.selection = -1;
                    }
                }
                return result;
            // The mirror of case 2: local wins whenever it exists, and remote is asked only when
            // local is 0.
            case 3:
                result = new ResolveResult(1);
                result.localVersion = resolver.resolveLocal(context, str);
                if (result.localVersion != 0) {
                    result.selection = -1;
                } else {
                    result.remoteVersion = resolver.resolveRemote(context, str, true);
                    if (result.remoteVersion != 0) {
                        result.selection = 1;
                    }
                }
                return result;
            // Looks at remote alone, with false; local is never queried and stays unset.
            case 4:
                result = new ResolveResult(1);
                result.remoteVersion = resolver.resolveRemote(context, str, false);
                if (result.remoteVersion != 0) {
                    result.selection = 1;
                } else {
                    result.selection = 0;
                }
                return result;
            // Queries both sides up front, remote with true. A tie such as local 4 and remote 4
            // selects local (-1).
            case 5:
                result = new ResolveResult(1);
                result.localVersion = resolver.resolveLocal(context, str);
                result.remoteVersion = resolver.resolveRemote(context, str, true);
                i = result.localVersion;
                if (i == 0) {
                    if (result.remoteVersion == 0) {
                        result.selection = 0;
                        return result;
                    }
                }
                i = result.localVersion;
                if (i >= result.remoteVersion) {
                    result.selection = -1;
                } else {
                    result.selection = 1;
                }
                return result;
            // Uses the same lookups as the default branch but gives ties to local: local 2 and
            // remote 2 give -1 here and 1 there.
            case 6:
                result = new ResolveResult(1);
                result.localVersion = resolver.resolveLocal(context, str);
                if (result.localVersion != 0) {
                    result.remoteVersion = resolver.resolveRemote(context, str, false);
                } else {
                    result.remoteVersion = resolver.resolveRemote(context, str, true);
                }
                i = result.localVersion;
                if (i == 0) {
                    if (result.remoteVersion == 0) {
                        result.selection = 0;
                        return result;
                    }
                }
                i = result.localVersion;
                if (i >= result.remoteVersion) {
                    result.selection = -1;
                } else {
                    result.selection = 1;
                }
                return result;
            // Queries both sides as in case 5 but gives ties to remote: local 4 and remote 4 give
            // 1.
            case 7:
                result = new ResolveResult(1);
                result.localVersion = resolver.resolveLocal(context, str);
                result.remoteVersion = resolver.resolveRemote(context, str, true);
                i = result.localVersion;
                if (i == 0) {
                    if (result.remoteVersion == 0) {
                        result.selection = 0;
                        return result;
                    }
                }
                i = result.remoteVersion;
                if (i >= result.localVersion) {
                    result.selection = 1;
                } else {
                    result.selection = -1;
                }
                return result;
        }
    }

    public static void checkIndex(int i, int i2) {
        // Accepts 0 to size-1, the range of existing elements; checkIndex(3, 3) throws.
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(Strings.join("index: ", i, ", size: ", i2));
        }
    }

    public static void checkPosition(int i, int i2) {
        // Accepts 0 to size inclusive, the range of insertion points; checkPosition(3, 3) passes.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(Strings.join("index: ", i, ", size: ", i2));
        }
    }

    public static void checkRange(int i, int i2, int i3) {
        // Bounds are checked before order. So (-1, 5, 3) throws IndexOutOfBoundsException, while
        // (4, 2, 10) passes this test and then fails the next with IllegalArgumentException.
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException(Strings.joinBuilder("fromIndex: ", i, ", toIndex: ", i2, ", size: ").append(i3).toString());
        }
        if (i > i2) {
            throw new IllegalArgumentException(Strings.join("fromIndex: ", i, " > toIndex: ", i2));
        }
    }

    public static Data_name getDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Data_name.instance == null) {
            Object syncObject = Data_name.lock;
            synchronized (syncObject) {
                // Another thread may have built it while this one waited for the lock.
                if (Data_name.instance != null) {
                    return Data_name.instance;
                }
                // The database keeps the application context rather than the caller's, which could
                // be a short-lived activity.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(
                        applicationContext, Data_name.class, "DataMusic");
                // Registers Data_name.queryHelper before build, so opening an existing file at a
                // version it covers can migrate instead of failing.
                databaseBuilder.addMigrations(Data_name.queryHelper);
                Data_name.instance = (Data_name) databaseBuilder.build();
            }
        }
        return Data_name.instance;
    }

    public static ExecutorHolder getExecutor() {
        if (ExecutorHolder.instance == null) {
            Object syncLock = ExecutorHolder.LOCK;
            synchronized (syncLock) {
                // Another thread may have built it while this one waited for the lock.
                if (ExecutorHolder.instance != null) {
                    return ExecutorHolder.instance;
                }
                ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
                Intrinsics.checkNotNullExpressionValue(singleExecutor, "newSingleThreadExecutor(...)");
                ExecutorService multiExecutor = Executors.newFixedThreadPool(3);
                Intrinsics.checkNotNullExpressionValue(multiExecutor, "newFixedThreadPool(...)");
                DispatchHandler handler = new DispatchHandler();
                // Assigned while ExecutorHolder.LOCK is held; later callers return it from the
                // outer check without locking.
                ExecutorHolder.instance = new ExecutorHolder(singleExecutor, handler);
            }
        }
        return ExecutorHolder.instance;
    }

    /**
     * duration is in milliseconds, and minutes are not wrapped at 60, so hours fold into them. For
     * 3725000 ms, totalSeconds is 3725 and minutes is 62; 3725000 % 3600000 = 125000, and % 60000
     * leaves 5000, giving seconds 5, so the result is 62:05.
     */
    public static String formatDuration(long duration) {
        String minutesStr;
        String secondsStr;
        StringBuffer timeBuilder = new StringBuffer();
        long millisTotal = duration;
        long totalMillis = millisTotal % 3600000;
        long hours = duration / 3600000;
        long totalSeconds = duration / 1000;
        long minutes = totalSeconds / 60;
        totalMillis %= 60000;
        int seconds = (int) (totalMillis / 1000);
        // %02d pads to at least two digits and grows past 99, so 6000000 ms yields 100:00.
        minutesStr = String.format("%02d", Arrays.copyOf(new Object[]{minutes}, 1));
        Intrinsics.checkNotNullExpressionValue(minutesStr, "format(format, *args)");
        timeBuilder.append(minutesStr).append(":");
        secondsStr = String.format("%02d", Arrays.copyOf(new Object[]{seconds}, 1));
        Intrinsics.checkNotNullExpressionValue(secondsStr, "format(format, *args)");
        timeBuilder.append(secondsStr);
        return timeBuilder.toString();
    }

    public float scale(float rating, float scale) {
        // Ignores both arguments.
        return 1.0f;
    }

    // modes 14 to 29 are kept; any other value selects mode 13
    public ResolverBase(int i, int ignored) {
        // Because 13 to 29 all lie outside 2 to 7, every instance built here takes the default
        // branch of resolve.
        this(i >= 14 && i <= 29 ? i : 13);
    }
}

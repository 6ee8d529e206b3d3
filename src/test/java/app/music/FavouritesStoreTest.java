/*
 * Exercises the favourites database the way the app reaches it: the DAO comes from
 * ResolverBase.getDatabase, each DAO call runs on ResolverBase's background executor through
 * onBackground, and the live list comes from MusicViewModel observed forever. The tests cover
 * insert, find and delete, the newest-first live list, a parcel round trip, the LIKE matching of
 * the find call and the single database built under Data_name.lock. closeDatabase closes and
 * clears the static instance after each test, because every test gets a fresh application while a
 * static database would outlive it.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.Parcel;

import app.container.ResolverBase;

import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourites store, reached as the app reaches it, its calls run on its background executor. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesStoreTest {
    /**
     * Robolectric's application for the running test, a new one for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Each test has its own application and files; the process-wide database goes with it.
        if (Data_name.instance != null) {
            Data_name.instance.close();
            Data_name.instance = null;
        }
    }

    @Test
    public void insertFindDeleteAndLiveListNewestFirst() throws Exception {
        MusicDao dao = ResolverBase.getDatabase(app).getPlayDao();
        MusicViewModel model = new MusicViewModel(app);
        List<ArrayList<Music>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every emission is recorded; only the latest
        // one is checked.
        model.playMusicFactory.observeForever(seen::add);

        // onBackground blocks until each insert is done, so First is stored before Second.
        onBackground(() -> { dao.insertMusic(song("First")); return null; });
        onBackground(() -> { dao.insertMusic(song("Second")); return null; });
        awaitTitles(seen, "[Second, First]");

        Music found = onBackground(() -> dao.findByCreationDate("First"));
        // The data path comes back exactly as song built it for this title.
        assertEquals("/music/First.wav", found.data);
        // A stored song handed on in a parcel (as a tap hands its list to the service) keeps its id.
        Parcel parcel = Parcel.obtain();
        found.writeToParcel(parcel, 0);
        // Reading starts from the data position, which writing left at the end; resetting it to 0
        // reads the song back from the start.
        parcel.setDataPosition(0);
        assertEquals(found, Music.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        onBackground(() -> { dao.deleteByCreationDate("First"); return null; });
        awaitTitles(seen, "[Second]");
        // After the delete, the live list has dropped First and a lookup returns null.
        assertNull(onBackground(() -> dao.findByCreationDate("First")));
    }

    @Test
    public void aTitleNotStoredFindsNothing() throws Exception {
        MusicDao dao = ResolverBase.getDatabase(app).getPlayDao();
        onBackground(() -> { dao.insertMusic(song("Stored")); return null; });
        // A title with no match yields null rather than throwing.
        assertNull(onBackground(() -> dao.findByCreationDate("Not stored")));
    }

    @Test
    public void percentAndUnderscoreInATitleAreLikePatterns() throws Exception {
        MusicDao dao = ResolverBase.getDatabase(app).getPlayDao();
        onBackground(() -> { dao.insertMusic(song("Blue Moon")); return null; });
        // "Blue%" finds "Blue Moon", so the argument is matched as a LIKE pattern where % stands
        // for any run of characters.
        assertEquals("Blue Moon", onBackground(() -> dao.findByCreationDate("Blue%")).title);
        // The underscore stands for exactly one character, here the space.
        assertEquals("Blue Moon", onBackground(() -> dao.findByCreationDate("Blue_Moon")).title);
    }

    @Test
    public void theDatabaseIsBuiltOnceForTheProcess() throws Exception {
        // Threads that ask while another holds the lock, before it exists, all get the one database.
        List<FutureTask<Data_name>> asked = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        // Holding the lock while the threads start keeps all three from finishing getDatabase
        // before the test lets go.
        synchronized (Data_name.lock) {
            for (int i = 0; i < 3; i++) {
                asked.add(new FutureTask<>(() -> ResolverBase.getDatabase(app)));
                threads.add(new Thread(asked.get(i)));
                threads.get(i).start();
            }
            for (Thread thread : threads) {
                // BLOCKED means a thread is waiting to enter a synchronized block; the test spins
                // until every thread is in that state before releasing the lock.
                while (thread.getState() != Thread.State.BLOCKED) {
                    Thread.sleep(1);
                }
            }
        }
        // Each get waits at most ten seconds, so a thread that never gets the lock fails the test
        // instead of hanging it.
        Data_name first = asked.get(0).get(10, TimeUnit.SECONDS);
        for (FutureTask<Data_name> database : asked) {
            assertSame(first, database.get(10, TimeUnit.SECONDS));
        }
        // A different Context wrapping the same application still receives the same instance, so
        // the database is not kept per context.
        assertSame(first, ResolverBase.getDatabase(new ContextWrapper(app)));
        assertSame(first, Data_name.instance);
    }

    private static Music song(String title) {
        return new Music(title, 61000, 7, "/music/" + title + ".wav", 0, 0, "Artist", null, "unknown", 0);
    }

    private static <T> T onBackground(Callable<T> work) throws Exception {
        // FutureTask carries the result, or the callable's exception, from the executor thread
        // back to the caller.
        FutureTask<T> task = new FutureTask<>(work);
        ResolverBase.getExecutor().backgroundExecutor.execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /** Lets Room's query thread and the main looper run until the live list's latest titles are as expected. */
    private static void awaitTitles(List<ArrayList<Music>> seen, String expected) throws InterruptedException {
        // Stays null until the first emission, so an observer that never fires fails the final
        // assertion with null.
        String titles = null;
        for (int i = 0; i < 500 && !expected.equals(titles); i++) {
            // LiveData emissions reach the observer on the main looper, so it is idled on every
            // pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (!seen.isEmpty()) {
                List<String> names = new ArrayList<>();
                for (Music music : seen.get(seen.size() - 1)) {
                    names.add(music.title);
                }
                // The titles are kept in List.toString form, such as "[Second, First]", to match
                // the expected text.
                titles = names.toString();
            }
            // Room's query runs on a thread of its own, so real time must pass too; 500 passes
            // give it at least five seconds.
            Thread.sleep(10);
        }
        assertEquals(expected, titles);
    }
}

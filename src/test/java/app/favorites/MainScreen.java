package app.favorites;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;
import com.raldafen.playmediaplayer.MainActivity;
import com.raldafen.playmediaplayer.MusicService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.container.ResolverBase;
import app.music.Music;
import mediastore.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Test helper: MainActivity as the launcher starts it, with the audio permission, the media-store
 * stand-in and MusicService bound.
 */
public final class MainScreen {
    /** The service the activity binds; its media session must be released after each test. */
    public static ServiceController<MusicService> service;

    private MainScreen() {
    }

    public static void close() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }

    public static MainActivity launch() {
        MediaStoreProvider.register();
        return start();
    }

    /** Launches with the stand-in filled from these catalogue rows. */
    public static MainActivity launch(List<String> rows) throws IOException {
        mediaStore(rows);
        return start();
    }

    private static MainActivity start() {
        // Each test starts with an empty favourites store.
        Data_name.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        service = Robolectric.buildService(MusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.get().onBind(null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The rows of the stand-in's own catalogue (without its header). */
    public static List<String> catalogue() throws IOException {
        List<String> lines = Files.readAllLines(new File(MediaStoreProvider.sourceDir(), "catalogue.csv").toPath());
        return new ArrayList<>(lines.subList(1, lines.size()));
    }

    /** Registers the stand-in again, filled from a catalogue of these rows over its files. */
    public static void mediaStore(List<String> rows) throws IOException {
        File dir = Files.createTempDirectory("media").toFile();
        Files.createDirectories(new File(dir, "files").toPath());
        for (File f : new File(MediaStoreProvider.sourceDir(), "files").listFiles()) {
            Files.copy(f.toPath(), new File(dir, "files/" + f.getName()).toPath());
        }
        List<String> lines = new ArrayList<>();
        lines.add("title,artist,album,duration,folder,file,art");
        lines.addAll(rows);
        Files.write(new File(dir, "catalogue.csv").toPath(), lines);
        System.setProperty("mediastore.dir", dir.getPath());
        try {
            MediaStoreProvider.register();
        } finally {
            System.clearProperty("mediastore.dir");
        }
    }

    /** Lets the background executor and the main looper run until both are quiet. */
    public static void settle() {
        for (int i = 0; i < 4; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            ResolverBase.getExecutor().backgroundExecutor.execute(latch::countDown);
            try {
                latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Settles until the condition holds (Room, the player and the filter work on threads of their own). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs a task on the app's background executor, where the store may be written. */
    public static void inBackground(Runnable task) {
        ResolverBase.getExecutor().backgroundExecutor.execute(task);
        settle();
    }

    /** Saves favourites through the app's store, as the song lists do. */
    public static void save(Context context, String... titles) {
        for (String title : titles) {
            inBackground(() -> ResolverBase.getDatabase(context).getPlayDao().insertMusic(
                    new Music(title, 1000, 1, "content://media/external_primary/audio/media/1", 2, 0, "Ana Reyes", "art", 0, 0)));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    public static RecyclerView list(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** The texts of view id in each row the list shows. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static View row(RecyclerView list, int index) {
        return list.getChildAt(index);
    }

    /** The command the app sent MusicService last. */
    public static Intent startedService() {
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        return started.get(started.size() - 1);
    }

    public static List<String> titles(List<Music> songs) {
        List<String> titles = new ArrayList<>();
        for (Music m : songs) {
            titles.add(m.title);
        }
        return titles;
    }
}

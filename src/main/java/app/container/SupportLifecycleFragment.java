/*
 * Forwards androidx Fragment lifecycle events to the registered LifecycleCallback objects. It
 * updates state before each round of notifications, using the same 1 to 5 sequence as
 * LifecycleFragment. Saved state is split per callback: each bundle is stored under its map key by
 * onSaveInstanceState and handed back to that callback by onCreate.
 */
package app.container;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Support library counterpart of LifecycleFragment. */
public final class SupportLifecycleFragment extends Fragment implements ActivityHost {

    static {
        new WeakHashMap<>();
    }

    /** The registered callbacks, keyed by name. */
    public final Map callbacks =
            Collections.synchronizedMap(new ArrayMap());

    /** The current highWater mark for the lifecycle events. */
    public int state = 0;

    /** The bundle passed to {@link #P}. */
    public Bundle savedState;

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cast only labels the values; a value that is not a LifecycleCallback fails with
        // ClassCastException when the loop reaches it.
        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.state = 1;
        this.savedState = savedInstanceState;
        // With a null savedInstanceState every callback gets null. Otherwise each gets the bundle
        // stored under its own key, or null if none was stored.
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            ((LifecycleCallback) entry.getValue()).onCreate(savedInstanceState != null ? savedInstanceState.getBundle((String) entry.getKey()): null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.state = 5;
        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            // Only getClass is called, so a null value stored in the map throws
            // NullPointerException here.
            callback.getClass();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.state = 3;
        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // outState must be non-null, since it is written to directly. Each callback fills a fresh
        // Bundle that replaces any existing entry under its key.
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            Bundle bundle = new Bundle();
            ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle);
            outState.putBundle((String) entry.getKey(), bundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.state = 2;
        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set after super returns and before the callbacks run, so a callback that reads state
        // during onStop sees 4.
        this.state = 4;
        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.onStop();
        }
    }

    @Override
    public void dump(
            String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            callback.getClass();
        }
    }
}

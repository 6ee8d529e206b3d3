/*
 * Relays a platform Fragment's lifecycle events to a name-keyed set of LifecycleCallback objects
 * and records how far the lifecycle has got in state. The callbacks are read from the synchronized
 * map at each event, so a callback added later receives only later events. Saved state is split
 * per callback: onSaveInstanceState writes each callback's bundle under its key, and onCreate
 * hands each callback the bundle stored under that same key.
 */
package app.container;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * {@link Fragment} that forwards its lifecycle events to the registered callbacks.
 */
public final class LifecycleFragment extends Fragment implements ActivityHost {

    static {
        new WeakHashMap<>();
    }

    /**
     * Keys are the names under which each callback's saved bundle is stored. Values are
     * LifecycleCallback instances, cast on every iteration.
     */
    public final Map callbacks =
            Collections.synchronizedMap(new ArrayMap());

    /**
     * 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 stopped and 5 destroyed. Each
     * value is set after super returns and before the callbacks are notified.
     */
    public int state = 0;

    public Bundle savedState;

    /**
     * Returns the hosting activity, which Fragment.getActivity gives as null while the fragment is
     * detached.
     */
    @Override
    public Activity u() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator callbacks = this.callbacks.values().iterator();
        while(callbacks.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)callbacks.next();
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        this.savedState = savedInstanceState;
        Iterator callbacks = this.callbacks.entrySet().iterator();
        while(callbacks.hasNext()) {
            Map.Entry callbackEntry = (Map.Entry)callbacks.next();
            LifecycleCallback callback = (LifecycleCallback)callbackEntry.getValue();
            // A callback with no stored bundle, or any callback on a fresh create with a null
            // savedInstanceState, receives null.
            callback.onCreate(savedInstanceState != null ? savedInstanceState.getBundle((String)callbackEntry.getKey()) : null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        state = 5;
        Iterator callbacks = this.callbacks.values().iterator();
        while(callbacks.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)callbacks.next();
            // Each callback is only touched with getClass here, which throws NullPointerException
            // if a null value was stored.
            callback.getClass();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        state = 3;
        Iterator callbacks = this.callbacks.values().iterator();
        while(callbacks.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)callbacks.next();
            callback.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With a null outState the whole loop is skipped, so no callback is asked to save.
        if (outState != null) {
            Iterator callbacks = this.callbacks.entrySet().iterator();
            while(callbacks.hasNext()) {
                Map.Entry callbackEntry = (Map.Entry)callbacks.next();
                Bundle callbackState = new Bundle();
                LifecycleCallback callback = (LifecycleCallback)callbackEntry.getValue();
                callback.onSaveInstanceState(callbackState);
                // Keys must be Strings; the cast fails for any other key type.
                outState.putBundle((String)callbackEntry.getKey(), callbackState);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        state = 2;
        Iterator callbacks = this.callbacks.values().iterator();
        while(callbacks.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)callbacks.next();
            callback.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        state = 4;
        Iterator callbacks = this.callbacks.values().iterator();
        while(callbacks.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)callbacks.next();
            callback.onStop();
        }
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        Iterator callbacks = this.callbacks.values().iterator();
        while(callbacks.hasNext()) {
            LifecycleCallback callback = (LifecycleCallback)callbacks.next();
            callback.getClass();
        }
    }
}

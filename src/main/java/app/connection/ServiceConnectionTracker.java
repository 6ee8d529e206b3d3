/*
 * Keeps one process-wide tracker that wraps Context.bindService and unbindService and records each
 * bound ServiceConnection, except an UntrackedConnection, in a concurrent map. bind first checks
 * the target package's application flags and refuses the bind when that check fails. It then
 * registers the connection and binds, with an Executor on API 29 and up or with the plain call
 * otherwise. If the bind returns false or throws, the registration is dropped again. unbind looks
 * the connection up, unbinds the stored value, removes the entry and ignores the usual unbind
 * exceptions.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.binding.UntrackedConnection;
import com.google.android.gms.common.internal.Preconditions;
import app.view.tree.ServiceBindCompat;
import com.google.android.gms.common.wrappers.Wrappers;

public final class ServiceConnectionTracker {
    /**
     * bind always stores a connection as both key and value, so unbind hands the platform the same
     * object it bound.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap<>();
    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    public static volatile ServiceConnectionTracker instance = null;
    public static final Object lock = new Object();

    /**
     * Double-checked lazy creation: the lock is taken only while instance is still null, and the
     * inner check stops two racing threads from each creating one.
     */
    public static ServiceConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker serviceConnectionTracker = instance;
        Preconditions.checkNotNull(serviceConnectionTracker);
        return serviceConnectionTracker;
    }

    /**
     * A tracked connection is unbound through its stored value, and the finally block removes the
     * entry whether the unbind succeeds or throws. An untracked or unknown connection is unbound
     * directly, and the same exceptions are ignored, so unbinding twice does nothing visible.
     */
    public final void unbind(Context context, ServiceConnection connection) {
        if (!(connection instanceof UntrackedConnection) && this.bindings.containsKey(connection)) {
            try {
                ServiceConnection tracked = this.bindings.get(connection);
                context.unbindService(tracked);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            } finally {
                this.bindings.remove(connection);
            }
        }
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    /**
     * Returns whether the platform accepted the bind; a false result leaves no entry for a tracked
     * connection.
     */
    public final boolean bind(Context context, String caller, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        if (intent.getComponent() != null) {
            String packageName = intent.getComponent().getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package the PackageManager cannot find is not refused here; binding goes ahead and
            // the platform decides.
            try {
                // refuse to bind into a package that is in the stopped state
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (!(connection instanceof UntrackedConnection)) {
            // A second bind with the same connection keeps the existing entry and only logs a
            // warning before binding again.
            Object previous = this.bindings.putIfAbsent(connection, connection);
            if (previous != null) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, caller, intent.getAction()));
            }
            boolean bound;
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = ServiceBindCompat.bindService(flags, context, intent, connection, executor);
                } else {
                    bound = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                // The two-argument remove drops the entry only while it still maps to this
                // connection, and the Throwable is rethrown unchanged.
                this.bindings.remove(connection, connection);
                throw e;
            }
            if (bound) {
                return true;
            }
            this.bindings.remove(connection, connection);
            return false;
        }
        // An UntrackedConnection binds by the same rule but never enters the map, so unbind sends
        // it straight to unbindService.
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return ServiceBindCompat.bindService(flags, context, intent, connection, executor);
        }
        return context.bindService(intent, connection, flags);
    }
}

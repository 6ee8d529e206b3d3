// Stand-in for a library-internal type that only unreached code uses.
package db;

import androidx.arch.core.internal.SafeIterableMap;

public abstract class InvalidationTracker {
    public SafeIterableMap observers;
}

// Stand-in for a library-internal type that only unreached code uses.
package internal;

import java.util.Objects;

public final class Helpers {
    public static Object immediateFuture(Object value) {
        throw new UnsupportedOperationException();
    }

    public static void checkNotNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}

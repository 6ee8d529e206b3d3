// Stand-in for a library-internal type that only unreached code uses.
package app.util;

import java.util.Objects;

public final class Checks {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}

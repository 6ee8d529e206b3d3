// Stand-in for a library-internal type that only unreached code uses.
package util;

public final class MathUtil {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}

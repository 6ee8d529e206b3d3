// Stand-in for a library-internal type that only unreached code uses.
package logging;

public final class Logger {
    public static void log(String message) {
        throw new UnsupportedOperationException();
    }
}

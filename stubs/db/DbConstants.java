// Stand-in for a library-internal type that only unreached code uses.
package db;

public final class DbConstants {
    public static int TAG;
}

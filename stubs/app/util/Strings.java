// Stand-in for a library-internal type that only unreached code uses.
package app.util;

public final class Strings {
    public static String join(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static StringBuilder joinBuilder(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}

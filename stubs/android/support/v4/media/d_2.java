// Stand-in for a library-internal type that only unreached code uses.
package android.support.v4.media;

public final class d_2 {
    public static void x(Object value) {
        throw new UnsupportedOperationException();
    }
}

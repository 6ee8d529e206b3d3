// Stand-in for a library-internal type that only unreached (debris) code uses.
package futures;

public abstract class DoneFuture {
    public static DoneFuture EMPTY;
}

// Stand-in for a library-internal type that only unreached code uses.
package futures;

public abstract class DoneFuture {
    public static DoneFuture EMPTY;
}

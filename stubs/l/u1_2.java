// Stand-in for a library-internal type that only unreached code uses.
package l;

public final class u1_2 {
    public static int[] a;
}

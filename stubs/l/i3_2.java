// Stand-in for a library-internal type that only unreached code uses.
package l;

public interface i3_2 {
}

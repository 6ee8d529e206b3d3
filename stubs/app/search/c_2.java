// Stand-in for a library-internal type that only unreached (debris) code uses.
package app.search;

public interface c_2 {
}

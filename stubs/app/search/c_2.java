// Stand-in for a library-internal type that only unreached code uses.
package app.search;

public interface c_2 {
}

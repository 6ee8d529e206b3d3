// Stand-in for a library-internal type that only unreached (debris) code uses.
package app.binding;

public interface UntrackedConnection {
}

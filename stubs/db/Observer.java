// Stand-in for a library-internal type that only unreached code uses.
package db;

public interface Observer {
    boolean isActive();
}

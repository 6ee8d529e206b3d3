// Stand-in for a library-internal type that only unreached code uses.
package db;

public abstract class InvalidationHolder {
    public InvalidationTracker tracker;
}

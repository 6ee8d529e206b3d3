// Stand-in for a library-internal type that only unreached code uses.
package db;

public interface ObserverWrapper {
    void dispatchChange(String[] tables);
}

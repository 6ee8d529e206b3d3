// Stand-in for a library-internal type that only unreached code uses.
package collection;

public interface ObserverIterator {
    boolean hasNext();

    Object next();
}

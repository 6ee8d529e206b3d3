// Stand-in for a library-internal type that only unreached (debris) code uses.
package render;

public abstract class PlayerSink {
    public Object target;
}

// Stand-in for a library-internal type that only unreached code uses.
package render;

public abstract class PlayerSink {
    public Object target;
}

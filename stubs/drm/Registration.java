// Stand-in for a library-internal type that only unreached code uses.
package drm;

public abstract class Registration {
    public Owner owner;
    public boolean cancelled;
    public Object handle;
    public Object id;
}

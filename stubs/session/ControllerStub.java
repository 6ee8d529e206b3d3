// Stand-in for a library-internal type that only unreached code uses.
package session;

public abstract class ControllerStub {
    public static int TAG;
    public ControllerRegistry registry;
}

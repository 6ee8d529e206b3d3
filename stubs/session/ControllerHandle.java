// Stand-in for a library-internal type that only unreached code uses.
package session;

public interface ControllerHandle {
}

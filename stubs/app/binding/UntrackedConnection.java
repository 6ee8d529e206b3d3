// Stand-in for a library-internal type that only unreached code uses.
package app.binding;

public interface UntrackedConnection {
}

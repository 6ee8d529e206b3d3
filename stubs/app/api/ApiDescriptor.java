// Stand-in for a library-internal type that only unreached code uses.
package app.api;

public interface ApiDescriptor {
}

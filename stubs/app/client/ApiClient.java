// Stand-in for a library-internal type that only unreached code uses.
package app.client;

public interface ApiClient {
}

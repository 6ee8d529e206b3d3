// Stand-in for a library-internal type that only unreached code uses.
package app.common;

public interface Outcome {
}

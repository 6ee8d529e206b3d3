// Stand-in for a library-internal type that only unreached (debris) code uses.
package results;

public interface Outcome {
}

// Stand-in for a library-internal type that only unreached code uses.
package text;

public interface CueBatch {
}

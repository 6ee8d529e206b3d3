// Stand-in for a library-internal type that only unreached code uses.
package extractor;

public interface DurationSource {
    long getDurationUs();

    boolean isSeekable();
}

// Stand-in for a library-internal type that only unreached code uses.
package source;

public interface SourceListener {
    void notifyUpdate(long durationUs, boolean isSeekable, boolean pendingReset);
}

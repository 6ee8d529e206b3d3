// Stand-in for a library-internal type that only unreached code uses.
package codecs;

public interface CodecScorer {
    int matchesMedia(Object target);
}

// Stand-in for a library-internal type that only unreached (debris) code uses.
package media;

public interface PlaybackSettings {
}

// Stand-in for a library-internal type that only unreached code uses.
package media;

public interface PlaylistMetadata {
}

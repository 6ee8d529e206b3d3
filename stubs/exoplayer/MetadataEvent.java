// Stand-in for a library-internal type that only unreached code uses.
package exoplayer;

import media.PlaylistMetadata;

public final class MetadataEvent {
    public final PlaylistMetadata metadata;

    public MetadataEvent(PlaylistMetadata metadata) {
        this.metadata = metadata;
    }
}

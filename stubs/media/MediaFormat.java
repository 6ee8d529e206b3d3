// Stand-in for a library-internal type that only unreached code uses.
package media;

public abstract class MediaFormat {
    public String sampleMimeType;
}

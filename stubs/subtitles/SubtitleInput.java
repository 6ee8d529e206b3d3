// Stand-in for a library-internal type that only unreached code uses.
package subtitles;

public interface SubtitleInput {
}

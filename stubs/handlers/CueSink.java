// Stand-in for a library-internal type that only unreached code uses.
package handlers;

import subtitles.TimedCues;

public interface CueSink {
    void onCues(TimedCues cues);
}

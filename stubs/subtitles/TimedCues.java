// Stand-in for a library-internal type that only unreached code uses.
package subtitles;

import java.util.List;

public abstract class TimedCues {
    public long startTimeUs;
    public List cues;
    public long durationUs;
}

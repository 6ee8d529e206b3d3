// Stand-in for a library-internal type that only unreached code uses.
package media;

import text.CueBatch;

public interface PlayerListener {
    void onStateChanged(int state);

    void onSettingsChanged(PlaybackSettings settings);

    void onCueGroup(CueBatch cues);
}

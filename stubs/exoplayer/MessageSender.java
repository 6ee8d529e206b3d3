// Stand-in for a library-internal type that only unreached code uses.
package exoplayer;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;

public abstract class MessageSender {
    public static void deliver(PlayerMessage message) throws ExoPlaybackException {
        throw new UnsupportedOperationException();
    }
}

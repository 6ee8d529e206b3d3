package callback;

import androidx.media3.session.MediaSession;

/**
 * The media session's callback (kind 10). It keeps Media3's default answers: controllers connect
 * with the default commands and drive the player directly.
 */
public final class SessionCallback implements MediaSession.Callback {
    public final int kind;

    public SessionCallback(int kind) {
        this.kind = kind;
    }
}

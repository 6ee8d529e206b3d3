package p3;

import androidx.media3.ui.PlayerView;

/**
 * Full-screen button listener of the PlayerView that AlbumFragment builds. That view is never
 * shown, so the button needs nothing done.
 */
public final class e1_2 implements PlayerView.FullscreenButtonClickListener {
    public final int kind;

    public e1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFullscreenButtonClick(boolean isFullScreen) {
    }
}
